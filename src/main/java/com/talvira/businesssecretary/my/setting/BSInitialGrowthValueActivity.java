/*
 * Settings screen for five growth-value numbers: the primary, intermediate and senior initial
 * values and the downgrade and upgrade warning values. On start it asks the presenter for the
 * company's config; onSuccess keeps it in mViewModel and binds it to the layout. Each click
 * handler opens BSBaseSetEditextActivitiy with a BaseEditModel tagged by an EditingType ordinal.
 * The returned text is shown in the matching view and sent through editGrowthValueConfig, which
 * fills the four untouched values from mViewModel before calling the presenter. A failed update
 * shows a message and reloads the config.
 */
package com.talvira.businesssecretary.my.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsinitialGrowthValueBinding;
import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyContract;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyPresenter;

import java.util.List;

/**
 * @Explain: BS  Growth Value Set
 */
public class BSInitialGrowthValueActivity extends BSBaseMVPActivity<ActivityBsinitialGrowthValueBinding, BSMyPresenter> implements BSMyContract.View{
    private static final String TAG = "BSInitialGrowthValueActivity";
    /**
     * Model last returned by the editor screen; it is replaced on each accepted result.
     */
    private BaseEditModel mBaseEditModel;
    /**
     * Current config from the server; it is null until the first successful load, and edits made
     * while it is null are dropped.
     */
    private BSGrowthValueConfigViewModel mViewModel;
    /**
     * Request code for the editor; onActivityResult accepts a result only when this code and the
     * editor's RESULT_CODE both match.
     */
    private static final int REQUEST_CODE = 0x7582;

    @Override
    protected BSMyPresenter getPresenter() {
        return new BSMyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsinitial_growth_value;
    }

    @Override
    protected void initView() {
        mDataBinding.setHandlers(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_growth_value_set));
    }

    @Override
    protected void initData() {
        // The loaded config supplies the id and fallback values that later edits depend on.
        mPresenter.findGrowthValueConfig(BSUserManager.getCompanyId());
    }

    /**
     * type holds an EditingType ordinal that the editor hands back unchanged, so setValue can
     * route the result; for example, the senior handler passes BS_SENIOR_INITIAL_VALUE.ordinal().
     */
    public BaseEditModel create(String title,int type){
        BaseEditModel baseEditModel = new BaseEditModel();
        baseEditModel.title = title;
        baseEditModel.type = type;
        return baseEditModel;
    }

    /**
     * Puts the model under the editor's KEY and launches the editor with REQUEST_CODE.
     */
    private void startActivityForResult(BaseEditModel baseEditModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BSBaseSetEditextActivitiy.KEY,baseEditModel);
        Intent intent = new Intent(this, BSBaseSetEditextActivitiy.class);
        intent.putExtras(bundle);
        startActivityForResult(intent,REQUEST_CODE);
    }

    /**
     * Click handlers bound through setHandlers in initView; each differs only in its title string
     * and EditingType.
     */
    public void onClickPrimaryInitialValue(View view){
        String title = getString(R.string.bs_set_primary_initial_value);
        BaseEditModel EditModel = create(title, EditingType.BS_PRIMARY_INITIAL_VALUE.ordinal());
        startActivityForResult(EditModel);
    }

    public void onClickIntermediateInitialValue(View view){
        String title = getString(R.string.bs_set_intermediate_initial_value);
        BaseEditModel EditModel = create(title, EditingType.BS_INTERMEDIATE_INITIAL_VALUE.ordinal());
        startActivityForResult(EditModel);
    }

    public void onClickSeniorInitialValue(View view){
        String title = getString(R.string.bs_set_senior_initial_value);
        BaseEditModel EditModel = create(title, EditingType.BS_SENIOR_INITIAL_VALUE.ordinal());
        startActivityForResult(EditModel);
    }

    public void onClickDegradationWarningValue(View view){
        String title = getString(R.string.bs_set_downgrade_warning_value);
        BaseEditModel EditModel = create(title, EditingType.BS_DOWNGRADE_WARNING_VALUE.ordinal());
        startActivityForResult(EditModel);
    }

    public void onClickUpgradeWarningValue(View view){
        String title = getString(R.string.bs_set_upgrade_warning_value);
        BaseEditModel EditModel = create(title, EditingType.BS_UPGRADE_WARNING_VALUE.ordinal());
        startActivityForResult(EditModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE is set only when the editor returns non-empty text, so a plain back press
        // from the editor changes nothing here.
        if(resultCode==BSBaseSetEditextActivitiy.RESULT_CODE&&requestCode==REQUEST_CODE){
            Bundle extras = data.getExtras();
            if(extras!=null){
                mBaseEditModel = (BaseEditModel)extras.getSerializable(BSBaseSetEditextActivitiy.RESULT_KEY);
                setValue();
            }
        }
    }

    /**
     * Routes the returned text by comparing type with each EditingType ordinal in turn; a type
     * that matches none of the five is ignored.
     */
    private void setValue() {
        if(mBaseEditModel!=null){
            String edit_content = mBaseEditModel.content;
            if(TextUtils.isEmpty(edit_content)){
                return;
            }
            int type = mBaseEditModel.type;
            if(type==EditingType.BS_PRIMARY_INITIAL_VALUE.ordinal()){
                mDataBinding.bsPrimaryInitialValue.setText(edit_content);
                onUpdatePrimary(edit_content);
            }else if(type==EditingType.BS_INTERMEDIATE_INITIAL_VALUE.ordinal()){
                mDataBinding.bsIntermediateInitialValue.setText(edit_content);
                onUpdateMiddle(edit_content);
            }else if(type==EditingType.BS_SENIOR_INITIAL_VALUE.ordinal()){
                mDataBinding.bsSeniorInitialValue.setText(edit_content);
                onUpdateSenior(edit_content);
            }else if(type==EditingType.BS_DOWNGRADE_WARNING_VALUE.ordinal()){
                mDataBinding.bsDowngradeWarningValue.setText(edit_content);
                onUpdateDowngrade(edit_content);
            }else if(type==EditingType.BS_UPGRADE_WARNING_VALUE.ordinal()){
                mDataBinding.bsUpgradeWarningValue.setText(edit_content);
                onUpdateUpgrade(edit_content);
            }
        }
    }


    /**
     *
     * @Description: Upgrade warning value
     */
    private void onUpdateUpgrade(String upgrade_number) {
        // Each single-field updater passes null for the other four values so that
        // editGrowthValueConfig fills them from the loaded config.
        editGrowthValueConfig(null,null,null,null,upgrade_number);
    }

    /**
     *
     * @Description: Downgrade warning value
     */
    private void onUpdateDowngrade(String downgrade_number) {
        editGrowthValueConfig(null,null,null,downgrade_number,null);
    }

    /**
     *
     * @Description: Senior initial value
     */
    private void onUpdateSenior(String senior_number) {
        editGrowthValueConfig(null,null,senior_number,null,null);
    }

    /**
     *
     * @Description: Intermediate initial value
     */
    private void onUpdateMiddle(String middle_number) {
        editGrowthValueConfig(null,middle_number,null,null,null);
    }

    /**
     *
     * @Description: Update primary initial value
     */
    private void onUpdatePrimary(String primary_number) {
        editGrowthValueConfig(primary_number,null,null,null,null);
    }

    /**
     *
     * @Description: Post update; empty values are taken from the current config
     */
    @SuppressLint("LongLogTag")
    public void editGrowthValueConfig(String primary, String middle, String senior, String downgrade, String upgrade) {
        // Without a loaded config there is no id and no fallback values, so the edit is logged and
        // not sent.
        if(mViewModel==null){
            Log.e(TAG,"mViewModel is null");
            return;
        }

        // Null or empty arguments are replaced one by one with the loaded values; for example,
        // onUpdateSenior("80") sends senior as 80 and the other four exactly as loaded.
        if(TextUtils.isEmpty(primary)){
            primary = mViewModel.getPrimary();
        }
        if(TextUtils.isEmpty(middle)){
            middle = mViewModel.getMiddle();
        }
        if(TextUtils.isEmpty(senior)){
            senior = mViewModel.getSenior();
        }
        if(TextUtils.isEmpty(downgrade)){
            downgrade = mViewModel.getDowngrade();
        }
        if(TextUtils.isEmpty(upgrade)){
            upgrade = mViewModel.getUpgrade();
        }
        // The loaded config's id is sent along with all five values.
        String id = mViewModel.getId();
        mPresenter.editGrowthValueConfig(id, primary,  middle,  senior,  downgrade,  upgrade);
    }

    @Override
    public void onSuccess(BSGrowthValueConfigViewModel resp) {
        // A null response keeps the previous config and binding.
        if(resp!=null){
            mViewModel = resp;
            mDataBinding.setModel(resp);
        }
    }

    /**
     * Only the growth-value config callback and the update callbacks do anything on this screen;
     * the other contract callbacks are empty.
     */
    @Override
    public void onSuccess(BSTaskConfigModel resp) {

    }

    @Override
    public void onSuccess(List<BSStaffModel> bsStaffModels) {

    }

    @Override
    public void onUpdateSuccess() {
        ToastUtil.showShortToast(getApplicationContext(),getString(R.string.bs_set_success));
    }

    @Override
    public void onUpdateFailure() {
        ToastUtil.showShortToast(getApplicationContext(),getString(R.string.bs_set_failure));
        // Reloading rebinds the views to the server's values after the rejected edit.
        mPresenter.findGrowthValueConfig(BSUserManager.getCompanyId());
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(int msgId) {

    }

    @Override
    public void onUserCenterSuccess(BSUserCenterViewModel bsUser) {

    }

    @Override
    public void onUserCenteronFailure(String msg) {

    }

    @Override
    public void onEmptyData() {

    }
}
