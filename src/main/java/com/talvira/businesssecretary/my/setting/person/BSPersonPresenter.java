/*
 * Runs the admin network calls for a BSPersonContract.View: loading the admin list, setting an
 * admin and removing one. Each request switches schedulers, is bound to the view's destroy event,
 * and reports back through the view. Setting and removing share onCompanyPersonSetSuccess and
 * onCompanyPersonSetFailure, so the view handles both outcomes through one pair of methods.
 */
package com.talvira.businesssecretary.my.setting.person;

import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminRequestModel;
import com.talvira.businesssecretary.my.setting.admin.model.BSSetAdminRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSApiBaseRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

/**
 * @Desc：负责人显示
 */
public class BSPersonPresenter extends BasePresenter<BSPersonContract.View> implements BSPersonContract.Presenter {


    public BSPersonPresenter(BSPersonContract.View view) {
        super(view);
    }

    /**
     * Nothing is loaded on start; callers trigger findPersonList themselves.
     */
    @Override
    public void start() {

    }

    /**
     * 查询负责人列表
     */
    public void findPersonList() {
        // The model is sent as constructed, and no onFailure is overridden here, so the view gets
        // only the success callback from this call.
        BSApiBaseRequestModel bsBaseApiModel = new BSApiBaseRequestModel();

        BSAPIMoudle.getApi().findPersonList(bsBaseApiModel).compose(SwitchSchedulers.applySchedulers()).compose(RxUtils.bindUntilDestroy(mView)).subscribe(new BaseObserver<List<BSAdminModel>>() {
            @Override
            protected void onSuccess(List<BSAdminModel> bsAdminModelList) {
                mView.onSuccess(bsAdminModelList);
            }
        });
    }

    /**
     * 公司负责人配置
     */
    public void companyPersonSet(String userId) {

        BSSetAdminRequestModel bsSetAdminRequestModel = new BSSetAdminRequestModel();
        // The single id goes into the plural UserIds field; success forwards the server's reply
        // string rather than the id.
        bsSetAdminRequestModel.UserIds = userId;
        BSAPIMoudle.getApi().companyPersonSet(bsSetAdminRequestModel).compose(SwitchSchedulers.applySchedulers()).compose(RxUtils.bindUntilDestroy(mView)).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String str) {

                mView.onCompanyPersonSetSuccess(str);
            }

            @Override
            public void onFailure(String msg) {
                mView.onCompanyPersonSetFailure(msg);
            }
        });
    }

    /**
     * 删除负责人
     */
    public void onDeletePerson(String userId) {
        BSAdminRequestModel bsAdminRequestModel = new BSAdminRequestModel();
        bsAdminRequestModel.UserId = userId;
        BSAPIMoudle.getApi().removePerson(bsAdminRequestModel).compose(SwitchSchedulers.applySchedulers()).compose(RxUtils.bindUntilDestroy(mView)).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                // Unlike companyPersonSet, success reports the requested userId instead of the
                // server reply.
                mView.onCompanyPersonSetSuccess(userId);
            }

            @Override
            public void onFailure(String msg) {

                mView.onCompanyPersonSetFailure(msg);
            }
        });
    }


}
