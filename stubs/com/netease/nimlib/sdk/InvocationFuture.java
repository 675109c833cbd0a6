/*
 * Stand-in for the NetEase IM SDK's InvocationFuture: the in-memory IM works out the result at
 * once, and setCallback delivers it on the main looper, as the SDK does.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Each factory fixes the outcome at construction; setCallback posts one dispatch per call, picking
 * onException first, then onSuccess for code 200, else onFailed.
 */
public class InvocationFuture<T> {

    private final T result;
    private final int code;
    private final Throwable exception;

    private InvocationFuture(T result, int code, Throwable exception) {
        this.result = result;
        this.code = code;
        this.exception = exception;
    }

    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(result, ResponseCode.RES_SUCCESS, null);
    }

    public static <T> InvocationFuture<T> failed(int code) {
        return new InvocationFuture<>(null, code, null);
    }

    public static <T> InvocationFuture<T> exception(Throwable exception) {
        return new InvocationFuture<>(null, ResponseCode.RES_EXCEPTION, exception);
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    callback.onException(exception);
                } else if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
