/*
 * Sends department requests through BSAPIMoudle's API and reports each result to a
 * BSDepartmentConteact.View. Every method builds a request model and composes the call with
 * SwitchSchedulers and a RxUtils binding to the view. It then subscribes with a BaseObserver whose
 * overrides turn the response into one view callback. BSDepartmentSetActivity drives deletion in
 * two calls: onExistsMember first, then onDelectDepartment once the department is found empty.
 */
package com.talvira.businesssecretary.management.department;

import com.talvira.businesssecretary.model.BSDeptDeleteModel;
import com.talvira.businesssecretary.model.request.BSDeptAddRequestModel;
import com.talvira.businesssecretary.model.request.BSDeptDeleteRequestModel;
import com.talvira.businesssecretary.model.request.BSManagerSetRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

public class BSDepartmentPresenter extends BasePresenter<BSDepartmentConteact.View> implements BSDepartmentConteact.Presenter{


    public BSDepartmentPresenter(BSDepartmentConteact.View view) {
        super(view);
    }

    /**
     * Only success is overridden here, so a failure goes to BaseObserver's own handling and the
     * view is not told.
     */
    public void onAddDepartment(String name , String level , String parentId, String companyId){
        BSDeptAddRequestModel requestModel = new BSDeptAddRequestModel();
        requestModel.Name = name ;
        requestModel.Level = level;
        requestModel.ParentId = parentId;
        requestModel.CompanyId = companyId;
        BSAPIMoudle.
                getApi().
                addDept(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>(){
                    @Override
                    protected void onSuccess(String s) {
                        mView.onAddDepartSuccess();
                    }
                });
    }


    /**
     * Success reuses the onAddDepartSuccess callback, which BSDepartmentSetActivity treats as the
     * deletion result; the failure message is forwarded unchanged.
     */
    public void onDelectDepartment(String id){
        BSDeptDeleteRequestModel requestModel = new BSDeptDeleteRequestModel();
        requestModel.DeptId = id;
        BSAPIMoudle
                .getApi()
                .deleteDept(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>(){
                    @Override
                    protected void onSuccess(String s) {
                        mView.onAddDepartSuccess();
                    }

                    @Override
                    public void onFailure(String Msg) {
                        mView.onFailure(Msg);
                    }
                });
    }

    /**
     * Reuses the delete request model, since only DeptId is needed for the check.
     */
    public void onExistsMember(String id){
        BSDeptDeleteRequestModel requestModel = new BSDeptDeleteRequestModel();
        requestModel.DeptId = id;
        BSAPIMoudle
                .getApi()
                .existsChild(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSDeptDeleteModel>(){
                    @Override
                    protected void onSuccess(BSDeptDeleteModel s) {
                        // The department counts as empty only when it has neither child
                        // departments nor users; for example, ExistsChildDept false with
                        // ExistsUser true still leads to onExistMember.
                        if (!s.ExistsChildDept && !s.ExistsUser){
                            mView.onNoExistMember();
                        }else {
                            mView.onExistMember();
                        }
                    }

                });
    }


    /**
     * id is the department, and ids is a comma-joined user id string such as "7,9", as built by
     * BSDepartmentSetActivity.handleData.
     */
    public void setManager(String id,String ids ){
        BSManagerSetRequestModel requestModel = new BSManagerSetRequestModel();
        requestModel.UserIds = ids;
        requestModel.DeptId = id;
        requestModel.CompanyId = "";
        BSAPIMoudle
                .getApi()
                .setDeptManager(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>(){
                    @Override
                    protected void onSuccess(String s) {
                        mView.onSetDeptManagerSuccess();
                    }


                    @Override
                    public void onFailure(String Msg) {
                        // The server message is dropped; the view only learns that setting failed.
                        mView.onSetDeptManagerFailure();
                    }
                });
    }
    @Override
    public void start() {

    }
}
