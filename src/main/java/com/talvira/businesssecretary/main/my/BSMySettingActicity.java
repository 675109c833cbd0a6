/*
 * Settings screen that opens one of three sub-screens depending on the row tapped. initEvent makes
 * this activity the click listener for the enterprise-management, star-rating and task rows.
 * onClick matches the tapped view's id to pick the target activity.
 */
package com.talvira.businesssecretary.main.my;

import android.content.Context;
import android.view.View;

import com.base.baselibrary.Util.ActivityUtils;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsMySettingBinding;
import com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity;
import com.talvira.businesssecretary.main.my.activity.BSMyTaskManagerActicity;
import com.talvira.businesssecretary.my.setting.BSSetSelectActivity;

public class BSMySettingActicity extends BSBaseTitleActivity<ActivityBsMySettingBinding> implements View.OnClickListener {
    /**
     * Static entry point; the personal center's 设置 title button calls it.
     */
    public static void toActivity(Context context){
        ActivityUtils.openActivity(context,BSMySettingActicity.class);
    }
    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("设置");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_my_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Also sets this activity as the layout's handler object, alongside the listeners set in
        // initEvent.
        mDataBinding.setHandles(this);
    }

    @Override
    protected void initEvent() {
        mDataBinding.llAskRankSetting.setOnClickListener(this);
        mDataBinding.llBsTaskSetting.setOnClickListener(this);
        mDataBinding.llEnterpriseManager.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A view id outside the three rows falls through and does nothing.
        if(v.getId()==R.id.ll_enterprise_manager){
            //跳转企业管理

            startActivity(BSSetSelectActivity.class);
        }else if(v.getId()==R.id.ll_ask_rank_setting){
            //评星设置
            startActivity(BSAskerSetActicity.class);
        }else if(v.getId()==R.id.ll_bs_task_setting){
            //进入任务设置
            startActivity(BSMyTaskManagerActicity.class);
        }
    }
}
