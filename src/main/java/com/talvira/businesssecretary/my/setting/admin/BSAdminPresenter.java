/*
 * Issues three admin network calls: listing admins, setting admins from a comma-joined ID string,
 * and removing one admin. Each call builds its own request model, switches schedulers with
 * SwitchSchedulers and is tied to the view's lifetime through bindUntilDestroy. The list result
 * goes to the view's onSuccess. Both set and remove report through onCompanyAdminSetSuccess or
 * onCompanyAdminSetFailure, and on success they pass back the ID string they were called with, not
 * the server's response.
 */
package com.talvira.businesssecretary.my.setting.admin;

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

public class BSAdminPresenter extends BasePresenter<BSAdminContract.View> implements BSAdminContract.Presenter {
    public BSAdminPresenter(BSAdminContract.View mView) {
        super(mView);
    }



    @Override
    public void start() {

    }

    /**
     * Sends a freshly built base request with no fields set here. Only success is forwarded;
     * failures are left to BaseObserver's own handling.
     */
    public void findAdminList(){

        BSApiBaseRequestModel mBSApiBaseRequestModel = new BSApiBaseRequestModel();
        BSAPIMoudle.getApi().findAdminList(mBSApiBaseRequestModel)
         .compose(SwitchSchedulers.applySchedulers())
         .compose(RxUtils.bindUntilDestroy(mView))
         .subscribe(new BaseObserver<List<BSAdminModel>>() {


             @Override
             protected void onSuccess(List<BSAdminModel> data) {
                 mView.onSuccess(data);
             }
         });



    }
    /**
     * userIds is the comma-separated string built by BSAdminSelectActivtiy, e.g. "12,34". It is
     * echoed back on success because the String response body is not used.
     */
    public void companyAdminSet(String userIds){

        BSSetAdminRequestModel mBSSetAdminRequestModel = new BSSetAdminRequestModel();
        mBSSetAdminRequestModel.UserIds = userIds;
        BSAPIMoudle.getApi().companyAdminSet(mBSSetAdminRequestModel)
         .compose(SwitchSchedulers.applySchedulers())
         .compose(RxUtils.bindUntilDestroy(mView))
         .subscribe(new BaseObserver<String>() {

             @Override
             protected void onSuccess(String data) {
                 mView.onCompanyAdminSetSuccess(userIds);
             }

             @Override
             public void onFailure(String message) {
                 mView.onCompanyAdminSetFailure(message);
             }


         });



    }
    /**
     * Removal reports through the same set-success callback, which lets BSAdminSetActivtiy drop
     * the row whose UserId matches the ID passed here.
     */
    public void onDeleteAdmin(String userId){

        BSAdminRequestModel mBSAdminRequestModel = new BSAdminRequestModel();
        mBSAdminRequestModel.UserId = userId;
        BSAPIMoudle.getApi().removeAdmin(mBSAdminRequestModel)
         .compose(SwitchSchedulers.applySchedulers())
         .compose(RxUtils.bindUntilDestroy(mView))
         .subscribe(new BaseObserver<String>() {

             @Override
             protected void onSuccess(String data) {
                 mView.onCompanyAdminSetSuccess(userId);
             }

             @Override
             public void onFailure(String message) {
                 mView.onCompanyAdminSetFailure(message);
             }


         });



    }

}
