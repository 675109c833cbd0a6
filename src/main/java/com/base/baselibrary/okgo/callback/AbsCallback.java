/*
 * Base for callbacks that only implement onSuccess and convertResponse: onStart and onFinish do
 * nothing, and onError logs any exception as a warning under the tag OkGo.
 */
package com.base.baselibrary.okgo.callback;

import android.util.Log;

import com.base.baselibrary.okgo.model.Response;
import com.base.baselibrary.okgo.request.base.Request;

/**
 * Callback with empty start/finish hooks; onError logs the failure.
 */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onError(Response<T> response) {
        Throwable throwable = response.getException();
        if (throwable != null) Log.w("OkGo", "request failed", throwable);
    }

    @Override
    public void onFinish() {
    }
}
