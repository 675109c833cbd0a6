package com.base.baselibrary.okgo.adapter;

import com.base.baselibrary.okgo.callback.Callback;
import com.base.baselibrary.okgo.request.base.Request;

/**
 * One execution of a request, asynchronous through a Callback.
 */
public interface Call<T> {

    void execute(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Request getRequest();
}
