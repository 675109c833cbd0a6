/*
 * Single entry point for both download routes. init prepares the in-app client and the system
 * DownloadManager route. customDownload returns a cancellable task with progress and completion
 * callbacks, and startSystemDownload hands the job to the system with a notification.
 */
package com.talvira.sellershop.download;

import android.content.Context;

import com.xingen.download.interanl.listener.DownloadListener;
import com.xingen.download.interanl.listener.ProgressListener;
import com.xingen.download.interanl.single.SingleDownloadTask;

import java.io.File;

public class DownloadProvider {

    public static void init(Context context) {
        CustomDownload.init(context);
        SystemDownload.init(context);
    }

    /**
     * 自定义下载
     *
     * @param url              下载url
     * @param filePath         保存路径
     * @param downloadListener 进度条监听
     */
    public static SingleDownloadTask customDownload(String url,
                                                    String filePath,
                                                    ProgressListener downloadListener,
                                                    DownloadListener listener) {
        // The path is wrapped in a File only to be turned back into its absolute path inside
        // CustomDownload, so a relative path ends up resolved against the process working
        // directory.
        return CustomDownload.downloadFile(url, new File(filePath), downloadListener, listener);

    }

    /**
     * 系统下载
     *
     * @param url      下载url
     * @param title    通知栏标题
     * @param filePath 保存路径
     */
    public static void startSystemDownload(String url,
                                             String title,
                                             String filePath) {
         // The enqueue ID is not returned; completion and install are handled by SystemDownload's
         // own receiver.
         SystemDownload.downloadFile(url, title, filePath);

    }

}
