/*
 * Settings screen for the staff level-change cycle. On start it loads the company's growth-value
 * config and shows its UpgradeCycle as a count of months, with 6 shown as a half-year label.
 * Tapping set shows a progress dialog and requests the UpgradeCycle dictionary. The returned
 * entries fill a picker, and choosing one displays its DataName and sends its DataValue to the
 * presenter as the new cycle. A failed update shows a message and reloads the config.
 */
package com.talvira.businesssecretary.my.setting;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBssetLevelActivtiyBinding;
import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyContract;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyPresenter;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.widget.dialog.BSLoadProgressDialog;
import com.talvira.businesssecretary.widget.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Explain: BS set level Activity
 */
public class BSSetLevelActivtiy extends BSBaseMVPActivity<ActivityBssetLevelActivtiyBinding,BSMyPresenter> implements BSMyContract.View {

    private static final String TAG = "BSSetLevelActivtiy";
    /**
     * Dictionary entries from the last lookup; picker positions index into this list.
     */
    private List<BSStaffModel> mBSStaffModel;
    /**
     * Entry chosen most recently in the picker.
     */
    private BSStaffModel mStaffModel;
    /**
     * Progress dialog shown while the dictionary loads; hide sets it back to null, so a second
     * hide does nothing.
     */
    private BSLoadProgressDialog loadProgressDialog;

    @Override
    protected BSMyPresenter getPresenter() {
        return new BSMyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsset_level_activtiy;
    }

    @Override
    protected void initView() {
        mDataBinding.setHandlers(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle(getString(R.string.bs_level_set));
    }

    @Override
    protected void initData() {
        mPresenter.findGrowthValueConfig(BSUserManager.getCompanyId());
    }

    public void onClickSet(View view){
        loadProgressDialog = BSLoadProgressDialog.showDialog(this, "");
        String dictionaryCodeMark = "UpgradeCycle";//员工调级周期
        mPresenter.findDictionaryData(dictionaryCodeMark);
    }


    /**
     * The dialog is dismissed before the picker appears. options1 is the chosen row, and it lines
     * up with mBSStaffModel because dataList was built from that list in the same order.
     */
    private void showLevelCyclePickerView(List<String> dataList){
        hide();
        CityPickerUtils.levelCyclePickerView(dataList,this,new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (mBSStaffModel != null&&mBSStaffModel.size()>0) {
                    mStaffModel = mBSStaffModel.get(options1);
                    // Entries without a name are skipped, and no update is sent for them.
                    if(!TextUtils.isEmpty(mStaffModel.DataName)){
                        mDataBinding.bsLevelSet.setText(mStaffModel.DataName);
                        String dataValue = mStaffModel.DataValue;
                        mPresenter.editGrowthValueUpgradeCycle(dataValue);
                    }
                }
            }
        });
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the activity's state has been
     * saved.
     */
    private void hide() {
        if(loadProgressDialog!=null){
            loadProgressDialog.dismissAllowingStateLoss();
            loadProgressDialog=null;
        }
    }
    @Override
    public void onSuccess(BSGrowthValueConfigViewModel resp) {
        // For example, UpgradeCycle 3 shows "3" followed by the month string and 6 shows the
        // half-year label; 0 or below leaves the text as it was and only logs.
        int upgradeCycle = resp.UpgradeCycle;
        if(resp.UpgradeCycle>0){
            StringBuffer buffer = new StringBuffer();
            if(resp.UpgradeCycle==6){
                buffer.append("半年");
            }else{
                buffer.append(upgradeCycle);
                buffer.append(getString(R.string.bs_month));
            }
            mDataBinding.bsLevelSet.setText(buffer.toString());
        }else{
            Log.e(TAG,"员工调级周期为 0");
        }
    }

    @Override
    public void onSuccess(List<BSStaffModel> bsStaffModels) {
        // A null or empty list logs, closes the dialog and keeps any earlier mBSStaffModel without
        // showing a picker.
        if(bsStaffModels!=null&&bsStaffModels.size()>0){
            mBSStaffModel = bsStaffModels;
        }else{
            Log.e(TAG,"员工调级字典值为空 ;bsStaffModels is null");
            hide();
            return;
        }
        // Names are added in mBSStaffModel's order so that a picker index maps back to its entry.
        List<String> mDataList = new ArrayList();
        for(BSStaffModel bsStaffModel:mBSStaffModel){
            mDataList.add(bsStaffModel.DataName);
        }
        showLevelCyclePickerView(mDataList);
    }

    @Override
    public void onUpdateSuccess() {
        ToastUtil.showShortToast(getApplicationContext(),getString(R.string.bs_set_success));
    }

    @Override
    public void onUpdateFailure() {
        ToastUtil.showShortToast(getApplicationContext(),getString(R.string.bs_set_failure));
        // Reloading puts the server's cycle back into the text view, replacing the choice that was
        // just rejected.
        mPresenter.findGrowthValueConfig(BSUserManager.getCompanyId());
    }

    /**
     * The remaining contract callbacks are empty on this screen.
     */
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
    public void onSuccess(BSTaskConfigModel bsTaskConfigModel) {

    }

    @Override
    public void onUserCenteronFailure(String msg) {

    }

    @Override
    public void onEmptyData() {

    }
}
