/*
 * Submits an evaluation of another user and reports the outcome to the view. The request is sent
 * through BSAPIMoudle with scheduler switching and view-lifetime binding. The success string and
 * the failure message are both passed on unchanged.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import com.talvira.businesssecretary.main.my.model.BSRelaseEvaluateRequestModel;
import com.talvira.businesssecretary.my.setting.contract.BSRelaseEvaluateContract;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

public class BSRelaseEvaluatePresenter extends BasePresenter<BSRelaseEvaluateContract.View>
        implements BSRelaseEvaluateContract.Presenter {

    public BSRelaseEvaluatePresenter(BSRelaseEvaluateContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    /**
     * Copies the rated user's id, star value and comment into the request unchanged, with no
     * checks here. The server's success string goes to onEvaluateSuccess and the failure message
     * goes to onEvaluateFail.
     */
    public void relaseEvaluate(String CoverUserId, String Star, String comment) {
        BSRelaseEvaluateRequestModel requestModel = new BSRelaseEvaluateRequestModel();
        requestModel.comment = comment;
        requestModel.CoverUserId = CoverUserId;
        requestModel.Star = Star;

        BSAPIMoudle.getApi().relaseEvaluate(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mView.onEvaluateSuccess(s);
                    }

                    @Override
                    public void onFailure(String message) {
                        mView.onEvaluateFail(message);
                    }
                });
    }
}
