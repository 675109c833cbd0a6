/*
 * Adapts the shop module's image uploader to the listener type of this module, forwarding each of
 * the four callbacks with its arguments unchanged.
 */
package com.talvira.businesssecretary.utils;

import android.content.Context;

/**
 * Image upload for the business secretary screens. The work is done by the shop's
 * com.talvira.sellershop.util.UploadImageUtils; this keeps the listener type these screens use.
 */
public class UploadImageUtils {

    /**
     * Same four callbacks and arguments as the shop uploader's listener; onSuccess carries the
     * uploaded URL and a message.
     */
    public interface onUploadListener {
        void startUpLoad();

        void onSuccess(String url, String message);

        void onError(String message);

        void finishUpLoad();
    }

    /**
     * The wrapper captures the listener and calls it for each callback the shop uploader fires; a
     * null listener fails with NullPointerException on the first one.
     */
    public static void uploadImage(Context context, String path, final onUploadListener listener) {
        com.talvira.sellershop.util.UploadImageUtils.uploadImage(context, path,
                new com.talvira.sellershop.util.UploadImageUtils.onUploadListener() {
                    @Override
                    public void startUpLoad() {
                        listener.startUpLoad();
                    }

                    @Override
                    public void onSuccess(String url, String message) {
                        listener.onSuccess(url, message);
                    }

                    @Override
                    public void onError(String message) {
                        listener.onError(message);
                    }

                    @Override
                    public void finishUpLoad() {
                        listener.finishUpLoad();
                    }
                });
    }
}
