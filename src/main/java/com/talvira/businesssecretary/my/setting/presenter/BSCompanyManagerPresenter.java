/*
 * Fetches company manager information for the view. findCompanyManager sends an empty
 * BSCompanyManagerRequestModel through BSAPIMoudle and applies SwitchSchedulers. It binds the
 * observable to mView with RxUtils.bindUntilDestroy and passes the result to View.onSuccess.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import com.talvira.businesssecretary.my.setting.contract.BSCompanyManagerContract;
import com.talvira.businesssecretary.my.setting.model.BSCompanyManagerViewModel;
import com.talvira.businesssecretary.my.setting.model.request.BSCompanyManagerRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

public class BSCompanyManagerPresenter extends BasePresenter<BSCompanyManagerContract.View> implements BSCompanyManagerContract.Presenter {

    public BSCompanyManagerPresenter(BSCompanyManagerContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    /**
     * Takes no input; each call starts a new, independent request.
     */
    public void findCompanyManager() {
        BSCompanyManagerRequestModel bSCompanyManagerRequestModel = new BSCompanyManagerRequestModel();
        BSAPIMoudle.getApi().findCompanyManage(bSCompanyManagerRequestModel)
        .compose(SwitchSchedulers.<BSCompanyManagerViewModel>applySchedulers())
                .compose(RxUtils.<BSCompanyManagerViewModel>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSCompanyManagerViewModel>() {
                    // Only onSuccess is overridden, so failures go to BaseObserver's own handling
                    // and this presenter sends the view no error callback.
                    @Override
                    protected void onSuccess(BSCompanyManagerViewModel bSCompanyManagerViewModel) {
                        mView.onSuccess(bSCompanyManagerViewModel);

                    }

                });

    }
}
