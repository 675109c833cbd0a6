/*
 * Serves two independent requests for the executor picker. start loads the current user's staff
 * details and turns each department role into a BSDepartmentModel holding id and name.
 * loadRecentMemberList fetches the latest executors and passes them on to
 * updateRecentExecutorList. Both use default-constructed request models and the same scheduler
 * switching and view destroy binding. Department failures go to loadDepartmentListFailure, and
 * recent-executor failures go to loadMemberListFailure.
 */
package com.talvira.businesssecretary.main.task.fragment;

import com.talvira.businesssecretary.main.task.model.ExecutorBean;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.model.request.BSStaffDetailsRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSApiBaseRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName BSTaskSelectStaffPresenter
 */
public class BSTaskSelectStaffPresenter extends BasePresenter<BSTaskSelectStaffContact.View> implements BSTaskSelectStaffContact.Presenter {

    public BSTaskSelectStaffPresenter(BSTaskSelectStaffContact.View mView) {
        super(mView);
    }

    @Override
    public void start() {
        loadDepartmentList();
    }

    /**
     * Department data comes from the staff details response, not from a department endpoint.
     */
    private void loadDepartmentList() {
        BSStaffDetailsRequestModel requestModel = new BSStaffDetailsRequestModel();
        BSAPIMoudle.getApi()
                .findCompanyStaffDetails(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSMemberModel>() {
                    @Override
                    protected void onSuccess(BSMemberModel modelList) {
                        // Each DeptRolesBean becomes one BSDepartmentModel in the same order; a
                        // user with no roles yields an empty list, which the fragment ignores.
                        List<BSDepartmentModel> departmentList = new ArrayList<>();
                        for (BSMemberModel.DeptRolesBean bean : modelList.getDeptRoles()){
                            departmentList.add(new BSDepartmentModel(bean.getDeptId(), bean.getDeptName()));
                        }
                        mView.loadDepartmentListSucceed(departmentList);
                    }

                    @Override
                    public void onFailure(String error) {
                        // Unlike the group presenter, this does not call super.onFailure before
                        // notifying the view.
                        mView.loadDepartmentListFailure(error);
                    }
                });
    }

    @Override
    public void loadRecentMemberList() {
        BSApiBaseRequestModel requestModel = new BSApiBaseRequestModel();
        BSAPIMoudle.getApi()
                .findLatestExecutor(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<ExecutorBean>>() {
                    @Override
                    protected void onSuccess(List<ExecutorBean> modelList) {
                        mView.updateRecentExecutorList(modelList);
                    }

                    @Override
                    public void onFailure(String error) {
                        // There is no separate callback for recent executors failing, so the error
                        // goes through loadMemberListFailure.
                        mView.loadMemberListFailure(error);
                    }
                });
    }
}
