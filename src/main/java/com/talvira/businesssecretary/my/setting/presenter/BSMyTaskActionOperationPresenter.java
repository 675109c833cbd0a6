/*
 * Adds, updates and deletes task actions on the server. Each of the three methods fills a
 * BSSaveActionRequestModel with only the fields its operation needs. The request goes through
 * BSAPIMoudle with scheduler switching and view-lifetime binding. Each operation has its own pair
 * of success and failure callbacks on the view, and failure messages are not passed on.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import com.talvira.businesssecretary.main.my.model.BSSaveActionRequestModel;
import com.talvira.businesssecretary.my.setting.contract.BSTaskActionOperationContract;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

/**
 * Keeps no state besides the view. The view decides what to reload after each callback.
 */
public class BSMyTaskActionOperationPresenter extends BasePresenter<BSTaskActionOperationContract.View>
        implements BSTaskActionOperationContract.Presenter {

    public BSMyTaskActionOperationPresenter(BSTaskActionOperationContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    /**
     * Id picks the action to change and Problem is its new text. Success calls onSaveSuccess and
     * any failure calls onSaveFail.
     */
    public void saveAction(String Id, String Problem) {

        BSSaveActionRequestModel requestModel = new BSSaveActionRequestModel();
        requestModel.Id = Id;
        requestModel.Problem = Problem;

        BSAPIMoudle.getApi().actionUpdate(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.onSaveSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onSaveFail();
                    }
                });
    }

    /**
     * Only Problem is set and Id is left unset, since the server creates the action. Results go to
     * onAddSuccess or onAddFail.
     */
    public void addAction(String Problem) {

        BSSaveActionRequestModel requestModel = new BSSaveActionRequestModel();
        requestModel.Problem = Problem;

        BSAPIMoudle.getApi().actionAdd(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.onAddSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onAddFail();
                    }
                });
    }

    /**
     * Only Id is set, naming the action to remove. Results go to onDeleteSuccess or onDeleteFail.
     */
    public void deleteAction(String Id) {

        BSSaveActionRequestModel requestModel = new BSSaveActionRequestModel();
        requestModel.Id = Id;

        BSAPIMoudle.getApi().actionDelete(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.onDeleteSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onDeleteFail();
                    }
                });
    }
}
