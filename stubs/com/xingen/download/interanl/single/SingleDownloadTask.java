package com.xingen.download.interanl.single;

import android.os.Handler;

import com.xingen.download.interanl.listener.DownloadListener;
import com.xingen.download.interanl.listener.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the xingen downloader's single-file task
 * (com.xingen.download.interanl.single.SingleDownloadTask). Run on a background thread, it GETs
 * the URL with OkHttp and streams the body into a ".tmp" file next to the target, reporting
 * progress (whenever the whole percent changes) on the main thread; when the body is complete the
 * temp file is renamed to the target and finish is called on the main thread. An HTTP error, an
 * I/O error or a failed rename calls error instead. After cancel() the request is aborted, the
 * partial file is deleted and no further callback is made.
 */
public class SingleDownloadTask implements Runnable {

    private final OkHttpClient client;
    private final Handler mainThread;
    private final String url;
    private final String path;
    private final ProgressListener progressListener;
    private final DownloadListener downloadListener;
    private volatile boolean cancel;
    private volatile Call call;

    public SingleDownloadTask(OkHttpClient client, Handler mainThread, String url, String path,
                              ProgressListener progressListener, DownloadListener downloadListener) {
        this.client = client;
        this.mainThread = mainThread;
        this.url = url;
        this.path = path;
        this.progressListener = progressListener;
        this.downloadListener = downloadListener;
    }

    @Override
    public void run() {
        if (cancel) {
            return;
        }
        File target = new File(path);
        File temp = new File(path + ".tmp");
        try {
            Request request = new Request.Builder().url(url).get().build();
            call = client.newCall(request);
            if (cancel) {
                call.cancel();
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty body for " + url);
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        if (cancel) {
                            break;
                        }
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                postProgress(percent);
                            }
                        }
                    }
                }
                if (cancel) {
                    temp.delete();
                    return;
                }
                if (lastPercent != 100) {
                    postProgress(100);
                }
                if (target.exists()) {
                    target.delete();
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("cannot move " + temp + " to " + target);
                }
            }
            mainThread.post(() -> {
                if (!cancel && downloadListener != null) {
                    downloadListener.finish(url, path);
                }
            });
        } catch (final Exception e) {
            temp.delete();
            if (cancel) {
                return;
            }
            mainThread.post(() -> {
                if (!cancel && downloadListener != null) {
                    downloadListener.error(url, e);
                }
            });
        }
    }

    private void postProgress(final int percent) {
        if (progressListener == null) {
            return;
        }
        mainThread.post(() -> {
            if (!cancel) {
                progressListener.progress(url, percent);
            }
        });
    }

    public void cancel() {
        cancel = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    public boolean isCancel() {
        return cancel;
    }
}
