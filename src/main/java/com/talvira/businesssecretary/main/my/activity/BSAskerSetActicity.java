/*
 * Hosts a titled screen with an image back button and registers itself as the binding's handler
 * object, so layout expressions can reach its public methods that take a View.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.content.Context;
import android.view.View;

import com.base.baselibrary.Util.ActivityUtils;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsMyAskerSetBinding;

/**
 * 互评设置页面
 */

public class BSAskerSetActicity extends BSBaseTitleActivity<ActivityBsMyAskerSetBinding> {

    /**
     * Static entry point: callers need only a context, and no extras are passed to the screen.
     */
    public static void toActivity(Context context) {
        ActivityUtils.openActivity(context, BSAskerSetActicity.class);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("互评设置");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_my_asker_set;
    }

    @Override
    protected void initView() {
        // Gives the data-bound layout a reference to this activity, which is how onAskRankWeek and
        // onRankPart can be reached as click targets.
        mDataBinding.setHandles(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
    /**
     * 周报排行
     */
    public void onAskRankWeek(final View view) {
    }

    public void onRankPart(final View view) {
    }

}
