package com.xingen.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xingen.download.interanl.listener.DownloadListener;
import com.xingen.download.interanl.listener.ProgressListener;
import com.xingen.download.interanl.single.SingleDownloadTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the xingen downloader (com.xingen.download.DownloadClient, "com.xingen:download").
 * Downloads files for real: each startSingleDownload runs one SingleDownloadTask (OkHttp GET into
 * the given path) on a background thread and reports progress, finish and error on the main
 * thread. init only keeps the application context; downloads work without it.
 */
public class DownloadClient {

    private static final DownloadClient instance = new DownloadClient();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "DownloadClient");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private Context appContext;

    private DownloadClient() {
    }

    public static DownloadClient getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public SingleDownloadTask startSingleDownload(String url, String path, ProgressListener progressListener,
                                                  DownloadListener downloadListener) {
        SingleDownloadTask task = new SingleDownloadTask(okHttpClient, mainThread, url, path,
                progressListener, downloadListener);
        executor.execute(task);
        return task;
    }
}
