/*
 * Task score settings screen for the base score, upper limit score, overtime deduction and advance
 * bonus. initData loads the task config, and onSuccess binds it into the layout. Each click builds
 * a BaseEditModel with a title and an EditingType ordinal, then opens BSBaseSetEditextActivitiy
 * for a result. The type of the returned model decides which label to update and which single
 * field to send. onUpdateTaskConfig fills the other fields from the config cached in
 * BSConfigManager before the presenter saves all of them together. On failure a toast is shown and
 * findTaskConfig reloads the stored values.
 */
package com.talvira.businesssecretary.my.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBstaskScoreBinding;
import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyContract;
import com.talvira.businesssecretary.my.setting.manager.BSConfigManager;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyPresenter;

import java.util.List;

/**
 *
 *  任务分数设置界面
 *
 * */
public class BSTaskScoreActivity extends BSBaseMVPActivity<ActivityBstaskScoreBinding, BSMyPresenter> implements BSMyContract.View {


    private static final String TAG = "BSTaskScoreActivity";
    /**
     * All four edits share this code. The edited field is identified by the type of the returned
     * model, not by the request code.
     */
    private static final int REQUEST_CODE = 30081;
    /**
     * Holds the model most recently returned by the edit screen; setValue reads it.
     */
    private BaseEditModel mBaseEditModel;

    @Override
    protected BSMyPresenter getPresenter() {
        return new BSMyPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_task_set));
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_bstask_score;
    }

    @Override
    protected void initView() {

        mDataBinding.setHandlers(this);
    }

    @Override
    protected void initData() {

        mPresenter.findTaskConfig();
    }

    // 任务基础分
    public void onClickTaskBasicScore(View v) {

        // type carries the enum's ordinal as an int, and setValue matches it against the same
        // EditingType ordinals to choose the field.
        BaseEditModel baseEditModel = create(getString(R.string.bs_task_set_basic_score), EditingType.BS_BASIC_SCORE.ordinal());

        startActivityForResult(baseEditModel);
    }

    /**
     * Only the title and type are set. editHint, textHint and content stay null when the model is
     * sent to the edit screen.
     */
    public BaseEditModel create(String title, int type) {


        BaseEditModel baseEditModel = new BaseEditModel();

        baseEditModel.title = title;
        baseEditModel.type = type;

        return baseEditModel;
    }

    private void startActivityForResult(BaseEditModel baseEditModel) {

        Bundle bundle = new Bundle();
        // The model goes out under this key, and the result comes back under a different key,
        // which onActivityResult reads.
        bundle.putSerializable("BSBaseSetEditextActivitiy", baseEditModel);
        Intent intent = new Intent(this, BSBaseSetEditextActivitiy.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }


    // 任务上限分
    public void onClickTaskUpperLimitScore(View view) {

        BaseEditModel baseEditModel = create(getString(R.string.bs_task_set_upper_limit_score), EditingType.BS_UPPER_LIMIT_SCORE.ordinal());
        startActivityForResult(baseEditModel);
    }

    // 加班扣除
    public void onClickTaskOvertimeDeductionScore(View view) {

        BaseEditModel baseEditModel = create(getString(R.string.bs_task_set_overtime_deduction), EditingType.BS_OVERTIME_DEDUCTION.ordinal());
        startActivityForResult(baseEditModel);
    }

    // 提前奖励
    public void onClickTaskAdvanceBonusScore(View view) {

        BaseEditModel baseEditModel = create(getString(R.string.bs_task_set_advance_bonus), EditingType.BS_ADVANCE_BONUS.ordinal());
        startActivityForResult(baseEditModel);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code BSBaseSetEditextActivitiy.RESULT_CODE with this request code is handled. Any other result leaves the
        // fields unchanged.
        if (resultCode == BSBaseSetEditextActivitiy.RESULT_CODE && requestCode == REQUEST_CODE) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A missing key makes getSerializable return null, and setValue then does nothing.
                mBaseEditModel = (BaseEditModel) bundle.getSerializable("resultkeyeditextactivitiy222");

                setValue();
            }
        }
    }

    private void setValue() {

        if (mBaseEditModel != null) {

            String editText = mBaseEditModel.content;
            // Empty content means nothing was entered, so no label changes and no update is sent.
            if (!TextUtils.isEmpty(editText)) {


                // An unmatched type falls through all four branches and does nothing.
                final int type = mBaseEditModel.type;

                if (type == EditingType.BS_BASIC_SCORE.ordinal()) {

                    // The label shows the new value before the server replies. onUpdateFailure
                    // shows a toast and reloads the stored config to restore it.
                    mDataBinding.bsTaskBasicScore.setText(editText);

                    onUpdateBasicScore(editText);
                } else if (type == EditingType.BS_UPPER_LIMIT_SCORE.ordinal()) {

                    mDataBinding.bsTaskUpperLimitScore.setText(editText);

                    onUpdateUpperLimitScore(editText);
                } else if (type == EditingType.BS_OVERTIME_DEDUCTION.ordinal()) {

                    mDataBinding.bsTaskOvertimeDeduction.setText(editText);

                    onUpdateOvertimeDeduction(editText);
                } else if (type == EditingType.BS_ADVANCE_BONUS.ordinal()) {

                    mDataBinding.bsTaskAdvanceBonus.setText(editText);

                    onUpdateAdvanceBonus(editText);
                }
            }
        }
    }


    /**
     * 提前奖励分数
     */
    private void onUpdateAdvanceBonus(String editText) {

        // The other arguments are null, so onUpdateTaskConfig keeps their cached values. The
        // fourth position is the advance score.
        onUpdateTaskConfig(null, null, null, editText,null);
    }

    /**
     * 加班扣除出来
     */
    private void onUpdateOvertimeDeduction(String editText) {

        // The third position is the overtime deduction score.
        onUpdateTaskConfig(null, null, editText, null,null);
    }

    /**
     * 任务上限分
     */
    private void onUpdateUpperLimitScore(String editText) {


        // The second position is the upper limit, sent as itemScore and filled from getRangeScore
        // when empty.
        onUpdateTaskConfig(null, editText, null, null,null);
    }

    /**
     * 任务基础分
     */
    private void onUpdateBasicScore(String editText) {

        // The first position is the base score.
        onUpdateTaskConfig(editText, null, null, null, null);
    }

    /**
     * 修改更新任务分数
     */
    void onUpdateTaskConfig(String baseScore, String itemScore, String delayScore, String addupScore, String days) {

        // The cached config for the current company supplies every value that is not being edited.
        // Without that config, the method logs and sends nothing.
        final BSTaskConfigModel model = BSConfigManager.getTaskConfig(BSUserManager.getCompanyId());
        if (model == null) {

            Log.e(TAG, "model is null");
            return;
        }
        // 基础分
        baseScore = TextUtils.isEmpty(baseScore) ? model.getBaseScore() : baseScore;

        // 任务上限分
        itemScore = TextUtils.isEmpty(itemScore) ? model.getRangeScore() : itemScore;

        // 加班扣除出来
        delayScore = TextUtils.isEmpty(delayScore) ? model.getOvertimeScore() : delayScore;

        // 提前奖励分数
        addupScore = TextUtils.isEmpty(addupScore) ? model.getAdvanceScore() : addupScore;

        // 结算周期设置
        days = TextUtils.isEmpty(days) ? model.getDays() : days;

        // Example: editing the upper limit to 50 sends the cached id, base, overtime, advance and
        // days values with itemScore set to 50, because this call always carries all six values.
        mPresenter.onUpdateTaskConfig(model.getId(), baseScore, itemScore, delayScore, addupScore, days);

    }

    @Override
    public void onSuccess(BSTaskConfigModel model) {



        if(model != null){
            // Binding the model fills all four score labels from the stored config.
            mDataBinding.setModel(model);
        } else{
            Log.e(TAG, "model is null ");
        }

    }

    @Override
    public void onUpdateSuccess() {

        ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_set_success));
    }

    @Override
    public void onUpdateFailure() {

        ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_set_failure));
        // The reload returns through onSuccess(BSTaskConfigModel), which binds the stored config
        // again.
        mPresenter.findTaskConfig();

    }

    @Override
    public void onSuccess(BSGrowthValueConfigViewModel viewModel) {

    }

    @Override
    public void onSuccess(List<BSStaffModel> bsStaffModels) {

    }

    @Override
    public void onUserCenterSuccess(BSUserCenterViewModel viewModel) {

    }

    @Override
    public void onUserCenteronFailure(String msg) {

    }

    @Override
    public void showMessage(int res) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onEmptyData() {

    }
}
