package com.talvira.businesssecretary.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base Rx observer of the business secretary code: subscribers override onNext and onError and
 * call super; subscription and completion need no handling.
 */
public abstract class BSBaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
