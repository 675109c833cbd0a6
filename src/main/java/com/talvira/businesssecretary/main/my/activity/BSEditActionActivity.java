/*
 * Edits, adds or deletes one question text, and the launching intent picks the mode: a non-empty
 * "title" extra means edit, anything else means add. In edit mode the "id" extra names the
 * question for saving or deleting. The right title button sends the typed text to the presenter's
 * saveAction or addAction, and the delete label calls deleteAction. Each success callback closes
 * the screen, and each failure callback shows a toast.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsEditActionBinding;
import com.talvira.businesssecretary.my.setting.contract.BSTaskActionOperationContract;
import com.talvira.businesssecretary.my.setting.presenter.BSMyTaskActionOperationPresenter;

/**
 * 编辑、添加或删除问题的界面
 */
public class BSEditActionActivity extends BSBaseMVPActivity<ActivityBsEditActionBinding, BSMyTaskActionOperationPresenter> implements BSTaskActionOperationContract.View {

    /**
     * True in edit mode and false in add mode; initView sets it, and both the title setup and the
     * right-button handler read it.
     */
    private boolean isEditOrAdd;

    public BSEditActionActivity() {

    }

    @Override
    protected BSMyTaskActionOperationPresenter getPresenter() {
        return new BSMyTaskActionOperationPresenter(this);
    }


    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        // Reads isEditOrAdd, so the edit title and the "保存" button appear only if this runs after
        // initView has set the flag; before that the flag is false and the add texts are used.
        if (isEditOrAdd) {
            setBaseTitle("编辑问题");
            setRightText("保存");
        } else {
            setBaseTitle("添加问题");
            setRightText("完成");
        }
        setRightTextColor(Color.parseColor("#1B82D1"));
    }

    @Override
    protected void onRightClick() {
        if (isEditOrAdd) {
            // The text is sent exactly as typed, without trimming or an empty check here; the
            // presenter's result comes back through onSaveSuccess or onSaveFail.
            mPresenter.saveAction(getIntent().getStringExtra("id"), mDataBinding.etBsActionTitle.getText().toString());
        } else {
            mPresenter.addAction(mDataBinding.etBsActionTitle.getText().toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_edit_action;
    }

    @Override
    protected void initView() {
        mDataBinding.setHandles(this);
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so both open
        // the screen in add mode.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            isEditOrAdd = true;
            mDataBinding.etBsActionTitle.setText(getIntent().getStringExtra("title"));
            mDataBinding.tvBsDeleteAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deleteAction(getIntent().getStringExtra("id"));
                }
            });
        } else {
            isEditOrAdd = false;
            // In add mode there is nothing to delete, so the delete label is removed from the
            // layout with GONE rather than just hidden.
            mDataBinding.tvBsDeleteAction.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        mDataBinding.etBsActionTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks for exactly 200 characters, so the toast appears when a change leaves the
                // text at that length, for example when the 200th character is typed.
                if (s.toString().length() == 200) {
                    ToastUtil.showShortToast(BSEditActionActivity.this, "输入问题不应该超过两百字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onSaveSuccess() {
        // Each success callback closes the screen without calling setResult, so the caller
        // receives no data back.
        finish();
    }

    @Override
    public void onSaveFail() {
        ToastUtil.showShortToast(this,"修改失败");
    }

    @Override
    public void onAddSuccess() {
        finish();
    }

    @Override
    public void onAddFail() {
        ToastUtil.showShortToast(this,"添加失败");
    }

    @Override
    public void onDeleteSuccess() {
        finish();
    }

    @Override
    public void onDeleteFail() {
        ToastUtil.showShortToast(this,"删除失败");
    }

    @Override
    public void showMessage(int resourceId) {

    }

    @Override
    public void showMessage(String message) {

    }
}
