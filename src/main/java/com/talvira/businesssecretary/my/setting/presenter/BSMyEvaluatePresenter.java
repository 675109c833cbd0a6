/*
 * Loads the user's evaluation list and a per-day evaluation summary for the view.
 * getMyEvaluateList pages through evaluations with a BSMyEvluateListRequestModel.
 * getMyEvaluateCount sends a BSEvluateWithMePartRequestModel for one day and returns a
 * BSEvaluateWithMePartListModel. The two calls are independent and share no state, and each binds
 * its request to mView through RxUtils.bindUntilDestroy.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import com.talvira.businesssecretary.my.setting.contract.BSMyEvaluateContract;
import com.talvira.businesssecretary.my.setting.model.BSEvaluateWithMePartListModel;
import com.talvira.businesssecretary.my.setting.model.BSMyEvaluateListModel;
import com.talvira.businesssecretary.my.setting.model.request.BSEvluateWithMePartRequestModel;
import com.talvira.businesssecretary.my.setting.model.request.BSMyEvluateListRequestModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

public class BSMyEvaluatePresenter extends BasePresenter<BSMyEvaluateContract.View> implements BSMyEvaluateContract.Presenter {

    public BSMyEvaluatePresenter(BSMyEvaluateContract.View view) {
        super(view);
    }

    /**
     * All five arguments, including PageIndex and PageSize, are strings passed through as given.
     * The presenter keeps no page counter, so the caller must advance PageIndex itself.
     */
    public void getMyEvaluateList(String Tag, String Day, String CoverUserId, String PageIndex, String PageSize) {
        BSMyEvluateListRequestModel bsGotoEvluateRequestModel = new BSMyEvluateListRequestModel();
        bsGotoEvluateRequestModel.CoverUserId = CoverUserId;
        bsGotoEvluateRequestModel.Tag = Tag;
        bsGotoEvluateRequestModel.Day = Day;
        bsGotoEvluateRequestModel.PageIndex = PageIndex;
        bsGotoEvluateRequestModel.PageSize = PageSize;
        BSAPIMoudle.getApi().getMyEvaluateList(bsGotoEvluateRequestModel)
                .compose(SwitchSchedulers.<List<BSMyEvaluateListModel>>applySchedulers())
                .compose(RxUtils.<List<BSMyEvaluateListModel>>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BSMyEvaluateListModel>>() {

                    @Override
                    protected void onSuccess(List<BSMyEvaluateListModel> list) {

                        mView.onMyEvaluateListSuccess(list);
                    }

                    // There is no onFailure override, so onMyEvaluateListFinish is the only
                    // callback besides success that this request sends to the view.
                    @Override
                    protected void onFinish() {
                        mView.onMyEvaluateListFinish();
                    }
                });

    }

    /**
     * Sets only the request's lowercase day field and sends the summary to
     * onEvaluateWithMePartSuccess. With no onFailure or onFinish overrides, nothing reaches the
     * view when the request fails.
     */
    public void getMyEvaluateCount(String Day) {
        BSEvluateWithMePartRequestModel mePartRequestModel = new BSEvluateWithMePartRequestModel();
        mePartRequestModel.day = Day;
        BSAPIMoudle.getApi().getEvaluateWithMePartList(mePartRequestModel)
                .compose(SwitchSchedulers.<BSEvaluateWithMePartListModel>applySchedulers())
                .compose(RxUtils.<BSEvaluateWithMePartListModel>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<BSEvaluateWithMePartListModel>() {

                    @Override
                    protected void onSuccess(BSEvaluateWithMePartListModel bsEvaluateWithMePartListModel) {

                        mView.onEvaluateWithMePartSuccess(bsEvaluateWithMePartListModel);
                    }

                });
    }


    @Override
    public void start() {

    }
}
