/*
 * Fetches company information for the view of BSEvaluateOtherSeleMonthContract. findCompany sends
 * an empty BSApiBaseRequestModel through BSAPIMoudle and applies the scheduler and
 * RxUtils.bindUntilDestroy(mView) transformers. It forwards the resulting BSCompanyResponseModel
 * to onCompanyMsgSuccess.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel;
import com.talvira.businesssecretary.my.setting.contract.BSEvaluateOtherSeleMonthContract;
import com.talvira.businesssecretary.my.setting.model.request.BSApiBaseRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

public class BSEvaluateOtherSelectMonPresenter extends BasePresenter<BSEvaluateOtherSeleMonthContract.View>
        implements BSEvaluateOtherSeleMonthContract.Presenter {
    public BSEvaluateOtherSelectMonPresenter(BSEvaluateOtherSeleMonthContract.View view) {
        super(view);
    }


    /**
     * Each call starts an independent request, so calling twice delivers two results to the view.
     */
    public void findCompany() {
        BSApiBaseRequestModel bsApiBaseRequestModel = new BSApiBaseRequestModel();
        BSAPIMoudle.getApi().findCompany(bsApiBaseRequestModel)
                .compose(SwitchSchedulers.<BSCompanyResponseModel>applySchedulers())
                .compose(RxUtils.<BSCompanyResponseModel>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSCompanyResponseModel>() {

                    // There is no failure or finish override, so the view hears only about success
                    // and gets no error callback from here.
                    @Override
                    protected void onSuccess(BSCompanyResponseModel bsCompanyResponseModel) {
                        mView.onCompanyMsgSuccess(bsCompanyResponseModel);
                    }

                });
    }

    @Override
    public void start() {

    }
}
