/*
 * Shows the task score settings screen under a back-image title and gives the layout binding
 * itself as its handles object.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.content.Context;
import android.view.View;

import com.base.baselibrary.Util.ActivityUtils;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsMyTaskPartSetBinding;

public class BSMyTaskPartSetActicity extends BSBaseTitleActivity<ActivityBsMyTaskPartSetBinding> {

    public static void toActivity(Context context){
        ActivityUtils.openActivity(context,BSMyTaskPartSetActicity.class);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("任务分设置");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_my_task_part_set;
    }

    @Override
    protected void initView() {
        // Passing this activity to the binding is what the public, View-taking methods below are
        // shaped for.
        mDataBinding.setHandles(this);
    }

    @Override
    protected void initEvent() {

    }

    public void onTaskGet(View view){

    }

    public void onTaskSetTime(View view){

    }
}
