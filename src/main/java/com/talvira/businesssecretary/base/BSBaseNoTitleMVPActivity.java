/*
 * Abstract activity that sets a data-binding layout as its whole content and starts a presenter.
 * init binds getLayoutId, starts the presenter from getPresenter when one is returned, then runs
 * initData, initView and initEvent. Unlike the titled base activities, initData here runs before
 * initView.
 */
package com.talvira.businesssecretary.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.talvira.lib.vp.IPresenter;

public abstract class BSBaseNoTitleMVPActivity<T extends ViewDataBinding,P extends IPresenter> extends BSBaseActivity {

    protected T mDataBinding;

    protected P mPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        //布局注入
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Created after the binding exists, so the presenter's start can rely on mDataBinding
        // being set.
        mPresenter = getPresenter();
        if(mPresenter != null ){
            mPresenter.start();
        }
        initData();
        initView();
        initEvent();
    }



    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract P getPresenter();


    protected void initEvent() {

    }
}
