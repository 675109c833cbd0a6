package com.base.baselibrary.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.bean.LoadingType;

/**
 * Base of the seller shop MVP fragments: creates the presenter in onCreate; subclasses inflate
 * their own view and call initData when it exists. Loading uses a ProgressDialog on the host.
 */
public abstract class BaseSSFragment<V extends BaseView, T extends BasePresenter<V>> extends Fragment implements BaseView {

    protected T mPresenter;
    private ProgressDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    /**
     * May return null when the fragment has no presenter.
     */
    public abstract T initPresenter();

    protected void initData() {
    }

    @Override
    public void onShowLoading(LoadingType type) {
        switch (type) {
            case DEFAULT_LOADING:
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(getActivity());
                }
                loadingDialog.setMessage("加载中...");
                loadingDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShortToast(getActivity(), message);
    }

    @Override
    public void onDestroyView() {
        onHideLoading();
        super.onDestroyView();
    }
}
