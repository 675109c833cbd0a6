/*
 * Loads organization data for a view. Each public method copies its arguments into a request
 * model, calls the shared API, switches threads with SwitchSchedulers and binds the subscription
 * to the view's destroy. It then forwards the result to the matching BSOSConteact.View callback.
 * Departments are queried by parent and company, and members by department ids, company and page.
 * start does nothing, so requests are made only when the host calls these methods directly.
 */
package com.talvira.businesssecretary.main.base;

import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.model.request.BSCompanyStaffListRequestMode;
import com.talvira.businesssecretary.model.request.BSDeptListRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

/**
 * 组织
 */

public class BSOSFragmentPresenter extends BasePresenter<BSOSConteact.View> implements BSOSConteact.Presenter {


    public BSOSFragmentPresenter(BSOSConteact.View mView) {
        super(mView);
    }

    @Override
    public void start() {

    }

    /**
     * 查询部门列表
     */
    public void findDepartmentList(String ParentId, String CompanyId) {
        BSDeptListRequestModel bsDeptListRequestModel = new BSDeptListRequestModel();
        bsDeptListRequestModel.ParentId = ParentId;
        bsDeptListRequestModel.CompanyId = CompanyId;
        BSAPIMoudle.getApi().findDepartmentList(bsDeptListRequestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BSDepartmentModel>>() {
                    @Override
                    protected void onSuccess(List<BSDepartmentModel> data) {
                        mView.onResponseDepartmentModels(data);
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onFailure(message);
                    }
                });
    }

    /**
     * The paging values are sent as the strings given, and the rows go to onResponseMemberModels.
     * This observer overrides only onSuccess, so the view's onFailure is not called from this
     * request.
     */
    public void findCompanyStaffList(String DeptIds,
                                     String CompanyId,
                                     String PageIndex,
                                     String PageSize) {
        BSCompanyStaffListRequestMode bsCompanyStaffListRequestMode = new BSCompanyStaffListRequestMode();
        bsCompanyStaffListRequestMode.CompanyId = CompanyId;
        bsCompanyStaffListRequestMode.DeptIds = DeptIds;
        bsCompanyStaffListRequestMode.PageIndex = PageIndex;
        bsCompanyStaffListRequestMode.PageSize = PageSize;
        BSAPIMoudle.getApi().findCompanyStaffList(bsCompanyStaffListRequestMode)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BSMemberModel>>() {
                    @Override
                    protected void onSuccess(List<BSMemberModel> data) {
                        mView.onResponseMemberModels(data);
                    }
                });
    }

}
