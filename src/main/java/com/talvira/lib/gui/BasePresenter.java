package com.talvira.lib.gui;

/**
 * Presenter base of the business-secretary MVP screens; the same presenter as the base library's
 * (mView, attach, getTag), made for its view at construction.
 */
public class BasePresenter<V> extends com.base.baselibrary.base.BasePresenter<V> {

    public BasePresenter(V view) {
        attach(view);
    }
}
