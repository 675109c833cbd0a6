/*
 * Fetches a user's growth value summary and a paged list of growth value detail records,
 * forwarding each to the view. findGrowthValue uses a BSApiBaseRequestModel that carries UserId.
 * findGrowthValueConfigDetails fills a BSGrowthValueListRequestModel with type, date and paging.
 * Both pass the API observable through the scheduler and RxUtils.bindUntilDestroy(mView)
 * transformers and route failures to the shared onError.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import android.text.TextUtils;

import com.talvira.businesssecretary.main.my.model.BSGrowthValueInfoModel;
import com.talvira.businesssecretary.main.my.model.BSGrowthValueModel;
import com.talvira.businesssecretary.my.setting.contract.BSMyGrowthValueContract;
import com.talvira.businesssecretary.my.setting.model.request.BSApiBaseRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSGrowthValueListRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

public class BSMyGrowthValuePresenter extends BasePresenter<BSMyGrowthValueContract.View> implements BSMyGrowthValueContract.Presenter {

    public BSMyGrowthValuePresenter(BSMyGrowthValueContract.View view) {
        super(view);
    }



    public void findGrowthValue(String userId) {


        BSApiBaseRequestModel bsApiBaseRequestModel = new BSApiBaseRequestModel();
        // TextUtils.isEmpty treats null and "" alike, so a null userId is sent as an empty string
        // rather than null. A non-empty id passes through unchanged.
        bsApiBaseRequestModel.UserId = TextUtils.isEmpty(userId)?"":userId;
        BSAPIMoudle.getApi().findGrowthValue(bsApiBaseRequestModel)
                .compose(SwitchSchedulers.<BSGrowthValueModel>applySchedulers())
                .compose(RxUtils.<BSGrowthValueModel>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSGrowthValueModel>() {

                    @Override
                    protected void onSuccess(BSGrowthValueModel bsGrowthValueModel) {
                        mView.onSuccess(bsGrowthValueModel);

                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        mView.onError(errorMsg);
                    }

                });
    }

    /**
     * Paging arrives as int and is turned into strings for the request; for example, pageIndex 2
     * and pageSize 20 become "2" and "20". There is no range check, so zero or negative values are
     * sent as they are.
     */
    public void findGrowthValueConfigDetails(String type, String date, int pageIndex, int pageSize) {
        BSGrowthValueListRequestModel bsGrowthValueListRequestModel = new BSGrowthValueListRequestModel();
        bsGrowthValueListRequestModel.PageIndex = String.valueOf(pageIndex);
        bsGrowthValueListRequestModel.PageSize = String.valueOf(pageSize);
        bsGrowthValueListRequestModel.Type = type;
        bsGrowthValueListRequestModel.Date=date;


        BSAPIMoudle.getApi().findGrowthValueConfigDetails(bsGrowthValueListRequestModel)
                .compose(SwitchSchedulers.<BSGrowthValueInfoModel>applySchedulers())
                .compose(RxUtils.<BSGrowthValueInfoModel>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSGrowthValueInfoModel>() {

                    @Override
                    protected void onSuccess(BSGrowthValueInfoModel bsGrowthValueInfoModel) {
                        // Each detail page is handed over whole. The presenter does not merge
                        // pages, so the view must append them to earlier results.
                        mView.onGrowthValueSuccess(bsGrowthValueInfoModel);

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
