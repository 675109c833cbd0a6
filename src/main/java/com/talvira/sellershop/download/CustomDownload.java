/*
 * Thin static wrapper around the DownloadClient singleton: init must run first, and only the
 * application context of the given Context is handed on, so an Activity is not retained.
 */
package com.talvira.sellershop.download;

import android.content.Context;

import com.xingen.download.DownloadClient;
import com.xingen.download.interanl.listener.DownloadListener;
import com.xingen.download.interanl.listener.ProgressListener;
import com.xingen.download.interanl.single.SingleDownloadTask;

import java.io.File;

public class CustomDownload {

    public static void init(Context context) {
        DownloadClient.getInstance().init(context.getApplicationContext());
    }

    /**
     * 下载单文件
     *
     * @param url              下载url
     * @param file             文件
     * @param downloadListener 下载进度
     * @return 当前下载任务
     */
    public static SingleDownloadTask downloadFile(String url, File file, ProgressListener downloadListener, DownloadListener listener) {
        // The File is turned back into an absolute path string; the returned task is what callers
        // keep in order to cancel the transfer.
        return DownloadClient.getInstance().startSingleDownload(url, file.getAbsolutePath(), downloadListener, listener);
    }
}
