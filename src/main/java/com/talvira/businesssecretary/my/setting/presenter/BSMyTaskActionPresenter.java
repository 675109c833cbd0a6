/*
 * Loads the task-action list and restores the default list through BSAPIMoudle. Both calls switch
 * schedulers and bind to the view's lifetime before they report back. The list query drops
 * failures silently. The restore call passes the failure message to the view. No results are kept
 * in the presenter.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import com.talvira.businesssecretary.base.BSBaseCommonRequestModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyTaskActionContract;
import com.talvira.businesssecretary.my.setting.model.BsTaskActionListModel;
import com.talvira.businesssecretary.my.setting.model.request.BSTaskActionListRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

public class BSMyTaskActionPresenter extends BasePresenter<BSMyTaskActionContract.View>
        implements BSMyTaskActionContract.Presenter {

    public BSMyTaskActionPresenter(BSMyTaskActionContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    //查询任务动作列表
    public void findTaskAskList() {

        // Sends an empty list request and passes the returned list straight to the view. onFailure
        // is overridden with an empty body, so the view hears nothing when the query fails and
        // keeps what it showed.
        BSTaskActionListRequestModel requestModel = new BSTaskActionListRequestModel();
        BSAPIMoudle.getApi().findTaskAskList(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BsTaskActionListModel>>() {
                    @Override
                    protected void onSuccess(List<BsTaskActionListModel> models) {
                        mView.onAskTaskListSuccess(models);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });

    }

    //恢复默认任务动作列表
    public void restarDefault() {
        // Sends an empty common request. The view gets onRstarDefaultSuccess, or
        // onRstarDefaultFailure with the server message, and decides whether to reload the list.
        BSBaseCommonRequestModel requestModel = new BSBaseCommonRequestModel();
        BSAPIMoudle.getApi().restarDefault(requestModel)
        .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.onRstarDefaultSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onRstarDefaultFailure(message);
                    }
                });
    }





}
