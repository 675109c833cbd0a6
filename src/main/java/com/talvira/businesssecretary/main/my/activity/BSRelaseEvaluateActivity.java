/*
 * Collects a star rating and a comment and submits them as an evaluation through
 * BSRelaseEvaluatePresenter, which answers with onEvaluateSuccess or onEvaluateFail. The id being
 * evaluated is read from the "id" intent extra at submit time. The rating listener keeps starCount
 * up to date, and it is checked before each submit.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsRelaseEvaluateBinding;
import com.talvira.businesssecretary.my.setting.contract.BSRelaseEvaluateContract;
import com.talvira.businesssecretary.my.setting.presenter.BSRelaseEvaluatePresenter;
import com.talvira.businesssecretary.view.BSRatingBar;

public class BSRelaseEvaluateActivity extends BSBaseMVPActivity<ActivityBsRelaseEvaluateBinding, BSRelaseEvaluatePresenter> implements BSRelaseEvaluateContract.View {

    /**
     * Set when the length reaches 99, so the limit toast fires once on the next step to 100.
     */
    private boolean islMaxCount = false;
    private int starCount = 0;

    @Override
    protected BSRelaseEvaluatePresenter getPresenter() {
        return new BSRelaseEvaluatePresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("发布评价");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_relase_evaluate;
    }

    @Override
    protected void initView() {
        mDataBinding.arbBsStarRelase.onStarChangeListener(new BSRatingBar.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float mark, int curIndex) {
                // The float mark is truncated to whole stars, and the label shows the star count
                // minus 3: 5 stars read "2分", 3 stars "0分" and 1 star "-2分".
                starCount = (int) mark;
                mDataBinding.tvBsPart.setText((starCount-3) + "分");
            }
        });
        mDataBinding.tvBsSubmitEvaluate.setOnClickListener(v -> {
            // Zero means no star has been chosen yet, so nothing is sent; the text may be empty,
            // since it is only trimmed.
            if (starCount == 0){
                ToastUtil.showShortToast(this,"请点击评星");
                return;
            }
            mPresenter.relaseEvaluate(getIntent().getStringExtra("id"),""+starCount,mDataBinding.etBsRvaluate.getText().toString().trim());
        });
    }

    @Override
    protected void initEvent() {
        mDataBinding.etBsRvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int textNum = mDataBinding.etBsRvaluate.length();
                mDataBinding.tvBsEtcount.setText(textNum + "/100");
                // Typing 98, 99, then 100 shows the toast once, but jumping past 99 straight to
                // 100, as with a paste, shows none, since only exact lengths are checked.
                if (textNum == 99) {
                    islMaxCount = true;
                }
                if (textNum == 100) {
                    if (islMaxCount) {
                        ToastUtil.showShortToast(BSRelaseEvaluateActivity.this, "亲,已输入达到上限100");
                        islMaxCount = false;
                    }

                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onEvaluateSuccess(String message) {
        ToastUtil.showShortToast(this,message);
        finish();
    }

    /**
     * On failure the screen stays open with its input kept, so the user can send again.
     */
    @Override
    public void onEvaluateFail(String errorMsg) {
        ToastUtil.showShortToast(this,errorMsg);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(int ResId) {

    }
}
