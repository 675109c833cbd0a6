/*
 * Abstract activity without the shared title bar that sets a data-binding layout as its whole
 * content and implements BaseView's loading calls with one reused ProgressDialog. init binds
 * getLayoutId, then runs initView, initData, initEvent and initBroadcastReceiver in that order.
 * onDestroy calls unregisterReceiver and onBaseDestroy before dismissing a still-showing dialog
 * and finally calling the superclass.
 */
package com.talvira.businesssecretary.base;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.base.baselibrary.base.BaseView;
import com.base.baselibrary.bean.LoadingType;

/**
 * <pre>
 *     desc   :  适应MVP框架的基类,使用DataBinding
 * </pre>
 */
public abstract class BSBaseNoTiltleActivity<T extends ViewDataBinding> extends BSBaseActivity implements BaseView {

    protected T mDataBinding;
    /**
     * Created on the first DEFAULT_LOADING request and reused for later ones.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        initData();
        initEvent();
        initBroadcastReceiver();
    }


    @Override
    public void onShowLoading(LoadingType type) {
        // Only DEFAULT_LOADING shows a dialog; every other loading type is ignored.
        switch (type) {
            case DEFAULT_LOADING:
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(this);
                }
                loadingDialog.setMessage("加载中...");
                loadingDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Same as the one-argument form, but shows the caller's message instead of the fixed text.
     */
    public void onShowLoading(LoadingType type, String msg) {
        switch (type) {
            case DEFAULT_LOADING:
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(this);
                }
                loadingDialog.setMessage(msg);
                loadingDialog.show();
                break;
            default:
                break;
        }

    }

    @Override
    public void onHideLoading() {
        // The isDestroyed check keeps this from dismissing a dialog whose activity has already
        // been destroyed.
        if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Receivers are unregistered first, then the subclass cleanup hook runs, then any showing
        // dialog is dismissed.
        unregisterReceiver();
        onBaseDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();

    }

    protected void onBaseDestroy() {

    }

    protected abstract int getLayoutId();

    protected void initBroadcastReceiver() {

    }

    protected abstract void initData();

    protected abstract void initView();


    protected void initEvent() {

    }

    protected void unregisterReceiver() {
    }

}
