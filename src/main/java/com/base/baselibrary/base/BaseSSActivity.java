package com.base.baselibrary.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.bean.LoadingType;

/**
 * Base of the seller shop screens. onCreate only creates the presenter (initPresenter); each
 * screen sets its own content view and calls initData/initEvent itself when its views exist.
 * Loading is shown with one reused ProgressDialog, errors as a short toast.
 */
public abstract class BaseSSActivity<V extends BaseView, T extends BasePresenter<V>> extends AppCompatActivity implements BaseView {

    protected T mPresenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    /**
     * May return null when the screen has no presenter.
     */
    public abstract T initPresenter();

    protected void initData() {
    }

    protected void initEvent() {
    }

    @Override
    public void onShowLoading(LoadingType type) {
        onShowLoading(type, "加载中...");
    }

    public void onShowLoading(LoadingType type, String msg) {
        switch (type) {
            case DEFAULT_LOADING:
                if (isFinishing()) {
                    return;
                }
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
        if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShortToast(this, message);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
