/*
 * Shows the company's growth-value configuration on the mutual evaluation cycle settings screen.
 * initData asks the presenter for the config of the company held by BSUserManager, and the
 * growth-value success callback binds the result into the layout. Every other callback of the
 * shared view contract is empty, so messages, failures and other result types change nothing on
 * screen.
 */
package com.talvira.businesssecretary.my.setting;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBssetMutualEvaluBinding;
import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyContract;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyPresenter;

import java.util.List;

public class BSSetMutualEvaluActivity extends BSBaseMVPActivity<ActivityBssetMutualEvaluBinding, BSMyPresenter> implements BSMyContract.View {


    /**
     * Supplies the presenter with this activity as its view, so the results of its requests arrive
     * in the callbacks below.
     */
    @Override
    protected BSMyPresenter getPresenter() {
        return new BSMyPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_mutualEvalu_cycle_set));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsset_mutual_evalu;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


        // The result arrives in onSuccess(BSGrowthValueConfigViewModel), which is the only
        // callback here that updates the screen.
        mPresenter.findGrowthValueConfig(BSUserManager.getCompanyId());

    }

    @Override
    public void showMessage(int res) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onSuccess(List<BSStaffModel> mEmployeeLevelModels) {

    }

    @Override
    public void onSuccess(BSGrowthValueConfigViewModel viewModel) {

        // A null result is ignored, and the layout keeps whatever it showed before.
        if(viewModel != null){
            mDataBinding.setModels(viewModel);
        }

    }

    @Override
    public void onUserCenterSuccess(BSUserCenterViewModel viewModel) {

    }

    @Override
    public void onUserCenteronFailure(String msg) {

    }

    @Override
    public void onUpdateSuccess() {

    }

    @Override
    public void onUpdateFailure() {

    }

    @Override
    public void onSuccess(BSTaskConfigModel taskConfigModel) {

    }

    @Override
    public void onEmptyData() {

    }
}
