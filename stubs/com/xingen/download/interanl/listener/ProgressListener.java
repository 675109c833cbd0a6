package com.xingen.download.interanl.listener;

/**
 * Stand-in for the xingen downloader's progress callback
 * (com.xingen.download.interanl.listener.ProgressListener): percent done, 0-100, on the main
 * thread.
 */
public interface ProgressListener {
    void progress(String url, int progress);
}
