/*
 * Downloads a file through the system DownloadManager with a visible notification and installs it
 * once the system reports completion. init must run before downloadFile to store the application
 * context and manager. Each enqueued download gets its own DownloadReceiver, which registers
 * itself, waits for the matching completion broadcast, unregisters and checks the stored status
 * before calling PackageUtils.install.
 */
package com.talvira.sellershop.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * 通过系统DownloadManager下载，下载完成后安装
 */
public class SystemDownload {
    private static Context appContext;
    private static DownloadManager downloadManager;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * @param url      下载地址
     * @param title    标题
     * @param dir      文件保存路径
     * @return 下载ID
     */
    public static long downloadFile(String url, String title, String dir) {
        DownloadManager.Request request;
        // Stays 0 when building, enqueueing or registering throws, including when init was never
        // called; the exception is only printed.
        long requestId = 0;
        try {
            request = createRequest(url, title, dir);
            requestId = downloadManager.enqueue(request);
            new DownloadReceiver(appContext, new DownloadData(url, dir, requestId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestId;
    }

    /**
     * 根据下载ID，取消下载
     */
    public static void cancelDownload(long requestId) {
        downloadManager.remove(requestId);
    }

    private static DownloadManager.Request createRequest(String url, String title, String dir) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        // VISIBILITY_VISIBLE shows the notification while the download runs and removes it when
        // the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // dir is used as the full destination file, not a folder; the same string later goes to
        // PackageUtils.install as the file path.
        Uri uri = Uri.fromFile(new File(dir));//dir为保存路径
        request.setDestinationUri(uri);
        return request;
    }

    public static class DownloadData {
        public String url;
        public String filePath;
        public long requestId;

        public DownloadData(String url, String filePath, long requestId) {
            this.url = url;
            this.filePath = filePath;
            this.requestId = requestId;
        }
    }

    public static class DownloadReceiver extends BroadcastReceiver {
        private DownloadData data;

        public DownloadReceiver(Context context, DownloadData data) {
            this.data = data;
            register(context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Completion broadcasts for other download IDs are ignored; a broadcast without the
            // extra reads as -1.
            if (data.requestId == (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))) {
                // Unregisters through the application context, the same one register used, so the
                // receiver is removed even when the download turns out to have failed.
                unregister(context.getApplicationContext());
                if (isDownloadSuccessful(context, data.requestId)) {
                    PackageUtils.install(context, data.filePath);
                }
            }
        }

        private static boolean isDownloadSuccessful(Context context, long id) {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // ACTION_DOWNLOAD_COMPLETE also arrives for failed downloads, so the status column is
            // read. A null cursor or no row for the ID counts as failure, and the cursor is closed
            // either way.
            Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
            if (cursor == null) {
                return false;
            }
            try {
                return cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
            } finally {
                cursor.close();
            }
        }

        public void register(Context context) {
            context.registerReceiver(this, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        public void unregister(Context context) {
            context.unregisterReceiver(this);
        }
    }
}
