/*
 * Edits the raise, promotion and leave values for one level bean received under KEY, and returns
 * it under BSAddPositionSetActivity.KEY2 with RESULT_OK. initData reads the bean, binds it to the
 * layout and fills the name label and leave field. onRightClick rejects "0" for the raise and
 * promotion values and closes the keyboard, then handlerData checks that each value is present and
 * returns the bean. The leave value is stored as a negative number but shown as its absolute
 * value.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBspositionAssessmentSetBinding;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;
import com.talvira.businesssecretary.utils.BSKeyBoardUtils;

/**
 * Description:职位等级考核分值设置页面
 */
@SuppressLint("LongLogTag")
public class BSPositionAssessmentSetActivity extends BSBaseTitleActivity<ActivityBspositionAssessmentSetBinding> {
    public static final String KEY = "BSPositionAssessmentSetActivity";
    /**
     * Used by callers as the request code for this screen; the result code sent back is RESULT_OK.
     */
    public static final int RESULTCODE = 2102;
    private BSPositionListViewModel.LevelConfigListBean mLevelConfigListBean;
    /**
     * Hold the values last read from the three inputs in handlerData.
     */
    public String mAddMoney, mLeavePosition, mUpPosition;

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_position_assessment_score_set));
        setRightText(getString(R.string.bs_complete));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsposition_assessment_set;
    }

    @Override
    protected void onRightClick() {
        // Only the exact text "0" is rejected; text such as "00" passes.
        if (mDataBinding.bsRisePayGrowthValue.getText().toString().equals("0")){
            ToastUtil.showShortToast(this,"加薪成长值不能为零");
            return;
        }
        if (mDataBinding.bsRiseUpPositionValue.getText().toString().equals("0")){
            ToastUtil.showShortToast(this,"升职成长值不能为零");
            return;
        }
        // Hides the keyboard for each of the three inputs before leaving the screen.
        BSKeyBoardUtils.closeKeybord(mDataBinding.bsRiseLeavePositionValue,this);
        BSKeyBoardUtils.closeKeybord(mDataBinding.bsRisePayGrowthValue,this);

        BSKeyBoardUtils.closeKeybord(mDataBinding.bsRiseUpPositionValue,this);

        handlerData();

    }

    /**
     * 对数据进行处理，成功则传递跳转，不成功则toast
     */
    private void handlerData() {
        mAddMoney = mDataBinding.bsRisePayGrowthValue.getText().toString();
        mUpPosition = mDataBinding.bsRiseUpPositionValue.getText().toString();
        String leaveText = mDataBinding.bsRiseLeavePositionValue.getText().toString();
        // The leave value is stored negated, e.g. input 5 becomes "-5"; "0" and empty are kept as
        // typed, and empty fails the check below.
        if (leaveText.equals("0") || TextUtils.isEmpty(leaveText)){
            mLeavePosition = leaveText;
        }else{
            mLeavePosition = "-"+leaveText;
        }
        // Only the first missing field is reported; its name is appended to the shared prompt
        // prefix.
        StringBuffer stringBuffer = new StringBuffer(getString(R.string.bs_please_input));
        if (TextUtils.isEmpty(mAddMoney)) {
          showToast(stringBuffer.append(getString(R.string.bs_rise_pay_growth_value)));
            return;
        }
        if (TextUtils.isEmpty(mUpPosition)) {
            showToast(stringBuffer.append(getString(R.string.bs_rise_up_position_value)));
            return;
        }
        if (TextUtils.isEmpty(mLeavePosition)) {
            showToast(stringBuffer.append(getString(R.string.bs_rise_leave_position_value)));
            return;
        }
        // Without a received bean the screen closes with no result set, so the caller gets no data
        // and ignores it.
        if (mLevelConfigListBean != null) {
            mLevelConfigListBean.AddMoney = mAddMoney;
            mLevelConfigListBean.UpPosition = mUpPosition;
            mLevelConfigListBean.LeavePosition = mLeavePosition;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The received bean is updated in place and sent back as the result.
            bundle.putSerializable(BSAddPositionSetActivity.KEY2, mLevelConfigListBean);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    private void showToast(StringBuffer stringBuffer) {
        ToastUtil.showShortToast(getApplicationContext(), stringBuffer.toString());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Null when the extra is absent; handleData checks for that.
            mLevelConfigListBean = (BSPositionListViewModel.LevelConfigListBean) bundle.getSerializable(KEY);
            //设置数据模型
            mDataBinding.setModels(mLevelConfigListBean);
        } else {
            Log.e(KEY, "bundle is null");
        }
        // Runs whether or not the bundle was present.
        handleData();
    }

    /**
     * 处理某些字段的数据
     */
    private void handleData() {
        if (mLevelConfigListBean == null) {
            Log.e(KEY, "bundle is null");
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The label is the level name followed directly by the position name, with no separator.
        stringBuffer.append(mLevelConfigListBean.getLevelName())
                .append(mLevelConfigListBean.getPositionName());
        mDataBinding.name.setText(stringBuffer.toString());
        if (!TextUtils.isEmpty(mLevelConfigListBean.LeavePosition)){
            // Shows the stored value without its sign, e.g. "-5" shows as 5; LeavePosition must be
            // integer text here.
            mDataBinding.bsRiseLeavePositionValue.setText(""+ Math.abs(Integer.valueOf(mLevelConfigListBean.LeavePosition)));
        }
    }
}
