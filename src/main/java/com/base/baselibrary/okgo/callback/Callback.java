package com.base.baselibrary.okgo.callback;

import com.base.baselibrary.okgo.model.Response;
import com.base.baselibrary.okgo.request.base.Request;

/**
 * Callback of an asynchronous request. convertResponse runs on the network thread; the other
 * methods run on the main thread in the order onStart, onSuccess or onError, onFinish.
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
