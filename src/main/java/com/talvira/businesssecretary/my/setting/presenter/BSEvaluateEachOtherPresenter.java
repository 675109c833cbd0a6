/*
 * Loads one page of the mutual-evaluation ranking and hands it to the view. FindStatisticsRanking
 * copies its four string arguments into a BSEvaluateEachOtherRequestModel and sends it through
 * BSAPIMoudle. The response is routed to three view callbacks: a list callback, an error callback
 * and a finish callback.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import com.talvira.businesssecretary.main.my.model.BSEvaluateEachOtherModel;
import com.talvira.businesssecretary.main.my.model.BSEvaluateEachOtherRequestModel;
import com.talvira.businesssecretary.my.setting.contract.BSEvaluateEachOtherContract;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

public class BSEvaluateEachOtherPresenter extends BasePresenter<BSEvaluateEachOtherContract.View> implements BSEvaluateEachOtherContract.Presenter {

    public BSEvaluateEachOtherPresenter(BSEvaluateEachOtherContract.View view) {
        super(view);
    }

    /**
     * All arguments are strings and go into the request unparsed, so the caller formats the page
     * numbers. The presenter keeps no paging state, and the caller must track pageIndex between
     * calls.
     */
    public void FindStatisticsRanking(String month, String sort, String pageIndex, String pageSize) {

        BSEvaluateEachOtherRequestModel bsEvaluateEachOtherRequestModel = new BSEvaluateEachOtherRequestModel();
        bsEvaluateEachOtherRequestModel.Month = month;
        bsEvaluateEachOtherRequestModel.Sort = sort;
        bsEvaluateEachOtherRequestModel.PageIndex = pageIndex;
        bsEvaluateEachOtherRequestModel.PageSize = pageSize;
        BSAPIMoudle.getApi().FindStatisticsRanking(bsEvaluateEachOtherRequestModel)
                        .compose(SwitchSchedulers.<List<BSEvaluateEachOtherModel>>  applySchedulers())
                        .compose(RxUtils.<List<BSEvaluateEachOtherModel>>bindUntilDestroy(mView))
                        .subscribe(new BaseObserver<List<BSEvaluateEachOtherModel>>() {

                            @Override
                            protected void onSuccess(List<BSEvaluateEachOtherModel> list) {
                                // Delivers the page as received. An empty page is passed on like
                                // any other, so the view must detect the end of the data.
                                mView.onEvaluateEachOtherListSuccess(list);

                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                mView.onError(errorMsg);

                            }

                            // Overriding onFinish gives the view a separate end-of-request hook,
                            // onEvaluateEachOtherListFinsh, apart from the success and error
                            // callbacks.
                            @Override
                            protected void onFinish() {
                                mView.onEvaluateEachOtherListFinsh();
                            }
                        });

    }

    @Override
    public void start() {

    }
}
