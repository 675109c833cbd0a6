/*
 * Shows the task management menu, where ivSetAction appears only to founders and admins, and
 * routes the two menu taps to the task score settings and task question screens.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.content.Context;
import android.view.View;

import com.base.baselibrary.Util.ActivityUtils;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsMyTaskManagerBinding;
import com.talvira.businesssecretary.management.BSPrivilegeType;
import com.talvira.businesssecretary.manger.BSUserManager;

public class BSMyTaskManagerActicity extends BSBaseTitleActivity<ActivityBsMyTaskManagerBinding> {

    public static void toActivity(Context context) {
        ActivityUtils.openActivity(context, BSMyTaskManagerActicity.class);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("任务管理");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_my_task_manager;
    }

    @Override
    protected void initView() {
        mDataBinding.setHandles(this);
        //如果不是创建者或管理员  则不允许修改  只可查看
        if (BSUserManager.checkUserIdentityByUserId() != BSPrivilegeType.FOUNDER && BSUserManager.checkUserIdentityByUserId() != BSPrivilegeType.ADMIN) {
            mDataBinding.ivSetAction.setVisibility(View.GONE);
        } else {
            mDataBinding.ivSetAction.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {

    }

    public void onTaskPart(View view){
        startActivity(BSMyTaskPartSetActicity.class);
    }

    /**
     * Public View-taking handlers are reached through the binding set in initView. The visibility
     * check lets other users see the row but not open the question list.
     */
    public void onAskSetting(View view){
        if (mDataBinding.ivSetAction.getVisibility() == View.GONE)
            return;
        startActivity(BSMyTaskActionActicity.class);
    }
}
