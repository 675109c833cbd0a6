/*
 * Abstract fragment that inflates a data-binding layout, creates and starts a presenter, and then
 * runs subclass setup hooks. onAttach calls onBsAttach, then caches the context and host activity.
 * onCreateView inflates the frgLayoutId layout, starts the presenter from getPresenter when one is
 * returned, calls init, and only then stores the root view. onActivityCreated passes that root to
 * initView, and the startActivity overloads launch activities through the cached context.
 */
package com.talvira.businesssecretary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvira.lib.vp.IPresenter;

public abstract class BSBaseMVPFragment<T extends ViewDataBinding, P extends IPresenter> extends Fragment {
    protected P mPresenter;
    protected T mBinding;

    private View rootView;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        // The hook runs before mContext and mFragmentActivity are assigned, so on first attach an
        // override sees both as null.
        onBsAttach(context);
        mContext = context;
        mFragmentActivity = getActivity();
        super.onAttach(context);
    }

    protected void onBsAttach(Context context){

    }

    protected abstract P getPresenter();

    /**
     * 重写id
     *
     * @return 布局Id
     */
    protected abstract int frgLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, frgLayoutId(), container, false);
        // The presenter is created and started before init, so init can use mPresenter.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.start();
        }
        // init runs before rootView is assigned, so findViewById cannot be used inside init;
        // mBinding can.
        init();
        rootView = mBinding.getRoot();
        return rootView;
    }

    /**
     * 初始化FindViewById，实例化弹窗，BaseAdapter等
     */
    protected abstract void init();

    protected void initView(View rootView) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point rootView is set, so initView receives the inflated root and findViewById
        // works.
        initView(rootView);
    }

    protected <T extends View> T findViewById(int id) {
        // Dereferences rootView directly, so it only works after onCreateView has returned.
        return rootView.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(mContext, clazz);
        mContext.startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);

        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }


    /**
     * Assigned in onAttach from getActivity().
     */
    protected FragmentActivity mFragmentActivity;
}
