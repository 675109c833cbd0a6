/*
 * Shows one admin passed in as the serializable "bsAdminModel" extra, with avatar or name-derived
 * text, name and position, and deletes that admin when the right-hand 删除 title action is tapped.
 * The delete calls removePerson directly and closes the screen once it succeeds.
 */
package com.talvira.businesssecretary.my.setting.person;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsEditPersonBinding;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.businesssecretary.utils.BSStringUtils;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * @Desc：编辑负责人-功能
 */
public class BSEditPersonActivity extends BSBaseTitleActivity<ActivityBsEditPersonBinding> {

    /**
     * Loaded in initData from the intent; onRightClick reads its UserId, so the delete action
     * depends on this being set.
     */
    private BSAdminModel bsAdminModel;


    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("编辑负责人");
        setRightText("删除");
        setRightTextColor(Color.parseColor("#ff2e2e2e"));
    }

    @Override
    protected void onRightClick() {
        onDeleteAdmin(bsAdminModel.UserId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_edit_person;
    }

    @Override
    protected void initView() {
        mDataBinding.setHandles(this);
    }

    @Override
    protected void initData() {
        // The extra is required: without it the model is null and the HeadImg check below throws.
        bsAdminModel = (BSAdminModel) this.getIntent().getSerializableExtra("bsAdminModel");
        // A non-empty HeadImg shows the image; otherwise the avatar slot shows text that
        // BSStringUtils.getUserName builds from the name.
        if (!TextUtils.isEmpty(bsAdminModel.HeadImg)) {
            mDataBinding.icon.setVisibility(View.VISIBLE);
            mDataBinding.imageTx.setVisibility(View.GONE);
            GlideUtil.show(BSEditPersonActivity.this, bsAdminModel.HeadImg, mDataBinding.icon);
        } else {
            mDataBinding.icon.setVisibility(View.GONE);
            mDataBinding.imageTx.setVisibility(View.VISIBLE);
            mDataBinding.imageTx.setText(BSStringUtils.getUserName(bsAdminModel.UserName));
        }
        mDataBinding.name.setText(bsAdminModel.UserName);
        // The position label is hidden rather than left blank when no position is set.
        if (!TextUtils.isEmpty(bsAdminModel.Position)) {
            mDataBinding.tvPostionName.setVisibility(View.VISIBLE);
            mDataBinding.tvPostionName.setText(bsAdminModel.Position);
        } else {
            mDataBinding.tvPostionName.setVisibility(View.GONE);
        }
    }


    /**
     * 删除负责人
     */
    public void onDeleteAdmin(String userId) {
        // Sends the same removePerson request as BSPersonPresenter.onDeletePerson, but handles the
        // result in this activity instead of through the view contract.
        BSAdminRequestModel bsAdminRequestModel = new BSAdminRequestModel();
        bsAdminRequestModel.UserId = userId;
        // The request is dropped when the activity is destroyed. On success the screen closes; on
        // failure it stays open and shows the error.
        BSAPIMoudle.getApi().removePerson(bsAdminRequestModel).compose(SwitchSchedulers.applySchedulers()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                BSEditPersonActivity.this.finish();

            }

            @Override
            public void onFailure(String s) {
                // An empty server message falls back to the fixed 删除失败 text.
                ToastUtil.showShortToast(BSEditPersonActivity.this, TextUtils.isEmpty(s) ? "删除失败" : s);
            }
        });
    }

}
