/*
 * Runs the settings screen's network calls and reports each result to the view. Each call builds a
 * request model, sends it through BSAPIMoudle.getApi(), switches schedulers and binds the chain to
 * the view's lifetime, then calls back mView. Growth-value and task configuration also pass
 * through the BSConfigManager cache, keyed by the company id held in BSUserManager. Reads of the
 * growth-value configuration use the cache first. The edit methods change the cache only after the
 * server accepts the edit, so a failed edit leaves the cached values as they were.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import android.util.Log;

import com.talvira.businesssecretary.main.my.model.BSEditMyInfosRequestModel;
import com.talvira.businesssecretary.main.my.model.BSUserCenterViewModel;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.businesssecretary.model.BSStaffModel;
import com.talvira.businesssecretary.model.request.BSDictionaryDataRequestModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyContract;
import com.talvira.businesssecretary.my.setting.manager.BSConfigManager;
import com.talvira.businesssecretary.my.setting.model.BSGrowthValueConfigViewModel;
import com.talvira.businesssecretary.my.setting.model.BSTaskConfigModel;
import com.talvira.businesssecretary.my.setting.model.request.BSApiBaseRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSCompanyIdRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSGrowthValueConfigRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSTaskSettlCycleRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSUpgradeCycleEditRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.TaskConfigRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

/**
 * Holds no state of its own beyond the inherited mView; every method starts a separate request,
 * and a callback may arrive after the view is destroyed only if bindUntilDestroy lets it through.
 */
public class BSMyPresenter extends BasePresenter<BSMyContract.View> implements BSMyContract.Presenter {

    public BSMyPresenter(BSMyContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    /**
     * Sends parentCode as ParentCode and gives the returned list to the view's onSuccess. No
     * failure callback is overridden here, so this method itself sends the view nothing on
     * failure.
     */
    public void findDictionaryData(String parentCode) {

        BSDictionaryDataRequestModel requestModel = new BSDictionaryDataRequestModel();
        requestModel.ParentCode = parentCode;

        BSAPIMoudle.getApi().findDictionaryData(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BSStaffModel>>() {
                    @Override
                    protected void onSuccess(List<BSStaffModel> staffModels) {
                        mView.onSuccess(staffModels);
                    }
                });
    }

    public void findGrowthValueConfig(String companyId) {

        // Cache-first: once a config for this company id is stored, later calls with the same id
        // return it at once and make no request.
        BSGrowthValueConfigViewModel model = BSConfigManager.getConfig(companyId);
        if (model != null) {
            mView.onSuccess(model);
            return;
        }

        BSCompanyIdRequestModel requestModel = new BSCompanyIdRequestModel();
        requestModel.CompanyId = companyId;
        BSAPIMoudle.getApi().findGrowthValueConfig(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSGrowthValueConfigViewModel>() {
                    // Stores the response's CompanyId in BSUserManager, then caches the model
                    // under the id read back from there. Later getConfig lookups hit only when
                    // they pass that same id.
                    @Override
                    protected void onSuccess(BSGrowthValueConfigViewModel model) {
                        if (model != null) {
                            BSUserManager.setCompanyId(model.CompanyId);
                            BSConfigManager.putConfig(BSUserManager.getCompanyId(), model);
                            mView.onSuccess(model);
                        } else {
                            // An empty body is logged and reported as empty data, and nothing is
                            // cached, so the next call asks the server again.
                            Log.e("BSMyPresenter", " model is null");
                            mView.onEmptyData();
                        }
                    }
                });
    }

    /**
     * Loads the company's task scores (TaskConfig/FindDetail) into BSConfigManager, which
     * BSTaskScoreActivity's edits read, and shows them.
     */
    public void findTaskConfig() {
        BSAPIMoudle.getApi().findDetail(new BSApiBaseRequestModel())
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSTaskConfigModel>() {
                    @Override
                    protected void onSuccess(BSTaskConfigModel model) {
                        // The cache key is whatever company id BSUserManager holds at this moment,
                        // such as one set earlier by a findGrowthValueConfig response.
                        BSConfigManager.putTaskConfig(BSUserManager.getCompanyId(), model);
                        mView.onSuccess(model);
                    }
                });
    }

    /**
     * dataValue is final so the success callback can write the same value into the cache. On
     * failure the cache keeps the old cycle and the view gets onUpdateFailure.
     */
    public void editGrowthValueUpgradeCycle(final String dataValue) {

        BSUpgradeCycleEditRequestModel requestModel = new BSUpgradeCycleEditRequestModel();
        requestModel.UpgradeCycle = dataValue;


        BSAPIMoudle.getApi().editGrowthValueUpgradeCycle(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        BSConfigManager.updateGrowthValueUpgradeCycle(dataValue);
                        mView.onUpdateSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onUpdateFailure();
                    }
                });
    }

    public void editGrowthValueConfig(String Id, String Primary, String Middle, String Senior, String Downgrade, String Upgrade) {

        // Final so the success callback can pass this same request object, with all six values, to
        // BSConfigManager. That only happens once the server has accepted them.
        final BSGrowthValueConfigRequestModel requestModel = new BSGrowthValueConfigRequestModel();
        requestModel.Id = Id;
        requestModel.Primary = Primary;
        requestModel.Middle = Middle;
        requestModel.Senior = Senior;
        requestModel.Downgrade = Downgrade;
        requestModel.Upgrade = Upgrade;

        BSAPIMoudle.getApi().editGrowthValueUpgradeCycle(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        BSConfigManager.onUpdateGrowthValueConfig(requestModel);
                        mView.onUpdateSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onUpdateFailure();
                    }
                });
    }

    /**
     * Sends the six task-score values and, only on success, hands the same request object to
     * BSConfigManager.onUpdateTaskConfig. A failure changes nothing locally.
     */
    public void onUpdateTaskConfig(final String Id, final String BaseScore, final String RangeScore, final String OvertimeScore, final String AdvanceScore, final String Days) {

        final TaskConfigRequestModel requestModel = new TaskConfigRequestModel();
        requestModel.Id = Id;
        requestModel.BaseScore = BaseScore;
        requestModel.RangeScore = RangeScore;
        requestModel.OvertimeScore = OvertimeScore;
        requestModel.AdvanceScore = AdvanceScore;
        requestModel.Days = Days;

        BSAPIMoudle.getApi().modifyTaskConfig(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        BSConfigManager.onUpdateTaskConfig(requestModel);
                        mView.onUpdateSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onUpdateFailure();
                    }
                });
    }

    /**
     * The value named AdvanceScore is sent as TaskSettlCycle and, after success, passed to the
     * single-String onUpdateTaskConfig overload.
     */
    public void onTaskSettlCycleSet(final String AdvanceScore) {


        BSTaskSettlCycleRequestModel requestModel = new BSTaskSettlCycleRequestModel();
        requestModel.TaskSettlCycle = AdvanceScore;

        BSAPIMoudle.getApi().onTaskSettlCycleSet(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        BSConfigManager.onUpdateTaskConfig(AdvanceScore);
                        mView.onUpdateSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onUpdateFailure();
                    }
                });
    }

    //获取用户中心信息
    public void findUserCenter() {
        // Sends an empty base request. Success and failure both reach the view, and failure
        // carries the server message. Nothing is cached.
        BSApiBaseRequestModel model = new BSApiBaseRequestModel();
        BSAPIMoudle.getApi()
                .findUserCenter(model)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSUserCenterViewModel>() {
                    @Override
                    protected void onSuccess(BSUserCenterViewModel viewModel) {
                        mView.onUserCenterSuccess(viewModel);
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onUserCenteronFailure(message);
                    }
                });
    }


    //更新用户信息
    public void updateSex(String sex) {
        // The request carries a fixed Type and an empty UserId, with the new sex as Value. Success
        // and failure are reported to the view, and no local copy is updated.
        BSEditMyInfosRequestModel requestModel = new BSEditMyInfosRequestModel();
        requestModel.UserId = "";
        requestModel.Type = "3";
        requestModel.Value = sex;
        BSAPIMoudle.getApi()
                .updateType(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.onUpdateSuccess();
                    }

                    // Failures are reported to the view.
                    @Override
                    public void onFailure(String message) {
                        mView.onUpdateFailure();
                    }
                });
    }
}
