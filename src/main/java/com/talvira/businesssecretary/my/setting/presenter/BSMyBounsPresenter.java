/*
 * Requests two bonus results for a user and date and forwards them to the view. getMyBounsGuess
 * returns a BSMyBounsGuessModel and getMyBounsDetial returns a BSMyBounsDetialModel. Both build
 * the same BSMyBounsGuessRequestModel from Date and UserId. They differ only in the API call and
 * the success callback, and both send failures to the shared onError.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import com.talvira.businesssecretary.my.setting.contract.BSMyBounsContract;
import com.talvira.businesssecretary.my.setting.model.BSMyBounsDetialModel;
import com.talvira.businesssecretary.my.setting.model.BSMyBounsGuessModel;
import com.talvira.businesssecretary.my.setting.model.request.BSMyBounsGuessRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

public class BSMyBounsPresenter extends BasePresenter<BSMyBounsContract.View> implements BSMyBounsContract.Presenter {

    public BSMyBounsPresenter(BSMyBounsContract.View view) {
        super(view);
    }

    /**
     * Date and UserId go into the request unchanged, with no emptiness check.
     */
    public void getMyBounsGuess(String Date, String UserId) {

        BSMyBounsGuessRequestModel bsMyBounsGuessRequestModel = new BSMyBounsGuessRequestModel();
        bsMyBounsGuessRequestModel.Date = Date;
        bsMyBounsGuessRequestModel.UserId = UserId;
        BSAPIMoudle.getApi().getMyBouns(bsMyBounsGuessRequestModel)
                .compose(SwitchSchedulers.<BSMyBounsGuessModel>applySchedulers())
                .compose(RxUtils.<BSMyBounsGuessModel>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSMyBounsGuessModel>() {

                    @Override
                    protected void onSuccess(BSMyBounsGuessModel bsMyBounsGuessModel) {
                        mView.onMyBounseGuessSuccess(bsMyBounsGuessModel);

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Both requests report errors through onError, so the callback alone does
                        // not tell the view which request failed.
                        mView.onError(errorMsg);

                    }

                });
    }

    /**
     * Reuses the guess request model type for the detail endpoint, so calling both methods with
     * the same Date and UserId sends identical bodies to two endpoints.
     */
    public void getMyBounsDetial(String Date, String UserId) {
        BSMyBounsGuessRequestModel bsMyBounsDetailRequestModel = new BSMyBounsGuessRequestModel();
        bsMyBounsDetailRequestModel.Date = Date;
        bsMyBounsDetailRequestModel.UserId = UserId;
        BSAPIMoudle.getApi().getMyBounsDetial(bsMyBounsDetailRequestModel)
                .compose(SwitchSchedulers.<BSMyBounsDetialModel>applySchedulers())
                .compose(RxUtils.<BSMyBounsDetialModel>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSMyBounsDetialModel>() {

                    @Override
                    protected void onSuccess(BSMyBounsDetialModel myBounsDetialModel) {
                        mView.onMyBounsDetialSuccess(myBounsDetialModel);

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        mView.onError(errorMsg);

                    }

                });
    }

    @Override
    public void start() {

    }
}
