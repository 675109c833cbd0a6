package com.base.baselibrary.base;

/**
 * Presenter base: holds the view it drives. Requests of its models are tagged with the
 * presenter's class name.
 */
public class BasePresenter<V> implements IBasePresenter {

    protected V mView;

    public void attach(V view) {
        this.mView = view;
    }

    @Override
    public String getTag() {
        return getClass().getName();
    }
}
