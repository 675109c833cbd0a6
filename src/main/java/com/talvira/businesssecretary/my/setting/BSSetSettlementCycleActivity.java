/*
 * Settlement cycle settings screen. On init it loads the company's growth-value config and shows
 * its TaskSettlCycle followed by the day suffix. Tapping the cycle asks the presenter for the
 * SettlCycle dictionary. The list result is kept in mBSStaffModel, its names feed a picker, and
 * the picked entry's DataValue is sent back through the presenter. A successful update shows a
 * toast. A failed update shows a toast and reloads the config, so the label returns to the stored
 * value.
 */
package com.talvira.businesssecretary.my.setting;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBssetSettlementCycleBinding;
import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyContract;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyPresenter;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.widget.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 结算周期设置界面
 *
 * */
public class BSSetSettlementCycleActivity extends BSBaseMVPActivity<ActivityBssetSettlementCycleBinding, BSMyPresenter> implements BSMyContract.View {


    private static final String TAG = "BSSetSettlementCycleActivity";

    /**
     * Dictionary entries from the last fetch. The picker's index is resolved against this list.
     */
    private List<BSStaffModel> mBSStaffModel;
    private BSStaffModel mStaffModel;
    private String mId;

    @Override
    protected BSMyPresenter getPresenter() {
        return new BSMyPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("结算周期设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsset_settlement_cycle;
    }

    @Override
    protected void initView() {
        mDataBinding.setHandlers(this);
    }

    @Override
    protected void initData() {

        mPresenter.findGrowthValueConfig(BSUserManager.getCompanyId());
    }

    // 结算周期设置
    public void onClickSettlementCycle(View view) {

        // The result arrives in onSuccess(List), which opens the picker, so every tap fetches the
        // options again.
        mPresenter.findDictionaryData("SettlCycle");
    }

    private void showLevelCyclePickerView(List<String> datas) {

        CityPickerUtils.levelCyclePickerView(datas, this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 can index mBSStaffModel directly because the picker's names were built
                // from this same list in the same order.
                if (mBSStaffModel != null && mBSStaffModel.size() > 0) {

                    mStaffModel = mBSStaffModel.get(options1);
                    // An entry with an empty name is skipped, and no update is sent for it.
                    if (!TextUtils.isEmpty(mStaffModel.DataName)) {

                        mDataBinding.bsSettlementCycle.setText(mStaffModel.DataName);
                        String DataValue = mStaffModel.DataValue;
                        // The label changes before the server replies. If the update fails,
                        // onUpdateFailure reloads the config to restore the stored value.
                        onTaskSettlCycleSet(DataValue);
                    }
                }
            }
        });
    }

    @SuppressLint("LongLogTag")
    void onTaskSettlCycleSet(String taskSettlCycle) {

        mPresenter.onTaskSettlCycleSet(taskSettlCycle);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onSuccess(BSGrowthValueConfigViewModel viewModel) {

        if (viewModel != null) {

            StringBuffer buffer = new StringBuffer();

            // For example, a TaskSettlCycle of 30 is shown as 30 followed by the bs_day string.
            String text = buffer.append(viewModel.TaskSettlCycle).append(getString(R.string.bs_day)).toString();

            mDataBinding.bsSettlementCycle.setText(text);
            mId = String.valueOf(viewModel.Id);
        } else {

            Log.e(TAG, "BSTaskConfigModel is null");
        }

    }

    @SuppressLint("LongLogTag")
    @Override
    public void onSuccess(List<BSStaffModel> bsStaffModels) {


        // A null or empty dictionary is only logged, and no picker opens.
        if (bsStaffModels == null || bsStaffModels.size() <= 0) {

            Log.e(TAG, "员工调级字典值为空 ;bsStaffModels is null");
            return;
        }
        this.mBSStaffModel = bsStaffModels;

        List<String> datas = new ArrayList<>();
        for (BSStaffModel value : bsStaffModels) {

            datas.add(value.DataName);
        }

        showLevelCyclePickerView(datas);
    }

    @Override
    public void onUpdateSuccess() {

        ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_set_success));
    }

    @Override
    public void onUpdateFailure() {

        ToastUtil.showShortToast(getApplicationContext(), getString(R.string.bs_set_failure));

        // Reloading re-runs onSuccess(BSGrowthValueConfigViewModel), which rewrites the label with
        // the stored cycle.
        mPresenter.findGrowthValueConfig(BSUserManager.getCompanyId());
    }

    @Override
    public void onEmptyData() {

    }

    @Override
    public void onSuccess(BSTaskConfigModel taskConfigModel) {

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
}
