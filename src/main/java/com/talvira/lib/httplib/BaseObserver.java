package com.talvira.lib.httplib;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps HttpResponse: outer Status 200 and inner Status 1 give onSuccessHttpData(Data) and
 * onSuccess(BusinessData); any other answer or a failed call gives onFailure with the server's
 * (inner, else outer) message or the exception's. onFinish comes last either way.
 */
public abstract class BaseObserver<T> implements Observer<HttpResponse<T>> {

    private static final String TAG = "BaseObserver";
    private static final int CODE_SUCCESS = 200;
    private static final int CODE_DATA_SUCCESS = 1;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResponse<T> response) {
        if (response == null) {
            onFailure("");
            return;
        }
        HttpData<T> data = response.getData();
        if (response.getStatus() == CODE_SUCCESS && data != null && data.getStatus() == CODE_DATA_SUCCESS) {
            onSuccessHttpData(data);
            onSuccess(data.getBusinessData());
        } else if (response.getStatus() == CODE_SUCCESS && data != null) {
            onFailure(data.getErrorMessage());
        } else {
            onFailure(response.getErrorMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        onFailure(e.getMessage());
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    protected abstract void onSuccess(T data);

    protected void onSuccessHttpData(HttpData httpData) {
    }

    public void onFailure(String msg) {
        Log.e(TAG, "failure: " + msg);
    }

    protected void onFinish() {
    }
}
