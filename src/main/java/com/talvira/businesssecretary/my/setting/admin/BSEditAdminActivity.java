/*
 * Shows one administrator, passed in the "bsAdminModel" intent extra, and lets the user remove
 * them. initData fills the avatar, name and position from that model. The title bar's right text
 * calls onDeleteAdmin with the model's UserId, and a successful removeAdmin call closes the
 * screen.
 */
package com.talvira.businesssecretary.my.setting.admin;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.base.baselibrary.Util.GlideUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsEditAdminBinding;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.businesssecretary.utils.BSStringUtils;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class BSEditAdminActivity extends BSBaseTitleActivity<ActivityBsEditAdminBinding> {

    /**
     * Set in initData. onRightClick reads its UserId, so initData must have run before a delete.
     */
    private BSAdminModel bsAdminModel;

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("\u7f16\u8f91\u7ba1\u7406\u5458");
        setRightText("\u5220\u9664");
        setRightTextColor(Color.parseColor("#ff2e2e2e"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_edit_admin;
    }

    @Override
    protected void onRightClick() {
        onDeleteAdmin(bsAdminModel.UserId);
    }

    @Override
    protected void initView() {
        mDataBinding.setHandles(this);
    }

    @Override
    protected void initData() {
        // If the extra is missing the model is null, and the next line throws a
        // NullPointerException.
        bsAdminModel= (BSAdminModel) getIntent().getSerializableExtra("bsAdminModel");
        // Either the avatar image or a badge built from the user name is visible, never both.
        if (!TextUtils.isEmpty(bsAdminModel.HeadImg)){
            mDataBinding.icon.setVisibility(View.VISIBLE);
            mDataBinding.imageTx.setVisibility(View.GONE);
            GlideUtil.show(this,bsAdminModel.HeadImg,mDataBinding.icon);
        }else {
            mDataBinding.icon.setVisibility(View.GONE);
            mDataBinding.imageTx.setVisibility(View.VISIBLE);
            mDataBinding.imageTx.setText(BSStringUtils.getUserName(bsAdminModel.UserName));
        }
        mDataBinding.name.setText(bsAdminModel.UserName);
        // The position view is hidden when Position is empty.
        if (!TextUtils.isEmpty(bsAdminModel.Position)){
            mDataBinding.tvPostionName.setText(bsAdminModel.Position);
        }else {
            mDataBinding.tvPostionName.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a request carrying only the user id. SwitchSchedulers sets which threads it runs on,
     * and the call is bound to DESTROY so it is dropped if the activity is destroyed. Success
     * closes the screen, and a failure leaves it open with no message.
     */
    public void onDeleteAdmin(String userId){
        BSAdminRequestModel model=new BSAdminRequestModel();
        model.UserId=userId;
        BSAPIMoudle.getApi()
                .removeAdmin(model)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        BSEditAdminActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
}
