package com.xingen.download.interanl.listener;

/**
 * Stand-in for the xingen downloader's result callback
 * (com.xingen.download.interanl.listener.DownloadListener), called on the main thread.
 */
public interface DownloadListener {
    void finish(String url, String path);

    void error(String url, Exception e);
}
