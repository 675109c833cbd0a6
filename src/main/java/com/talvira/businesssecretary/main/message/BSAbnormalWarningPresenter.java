/*
 * Runs the two warning-message requests for the activity and reports results through
 * BSAbnormalWarningPV.View. findList delivers the rows to findListSuccess and the total from the
 * same HTTP response to rvTotal. readonItemMessage sends a status change for the id already set on
 * the request model and, on success, hands back the row position. Both requests switch threads
 * with SwitchSchedulers and are bound to the view's destroy.
 */
package com.talvira.businesssecretary.main.message;

import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.HttpData;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

public class BSAbnormalWarningPresenter extends BasePresenter<BSAbnormalWarningPV.View> implements BSAbnormalWarningPV.Presenter {

    public BSAbnormalWarningPresenter(BSAbnormalWarningPV.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    public void findList(BSAbnormalWarningRequestModel bSAbnormalWarningRequestModel) {
        BSAPIMoudle.getApi().findList(bSAbnormalWarningRequestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BSAbnormalWarningModel>>() {
                    @Override
                    protected void onSuccess(List<BSAbnormalWarningModel> data) {
                        mView.findListSuccess(data);
                    }

                    // The total is read from the response envelope rather than from the row list,
                    // and reported separately so the activity can decide when paging ends.
                    @Override
                    protected void onSuccessHttpData(HttpData httpData) {
                        int total = httpData.getTotal();
                        mView.rvTotal(total);
                    }
                });
    }

    /**
     * The request model's Id must be set before calling; position passes through unchanged so the
     * view can update the matching row.
     */
    public void readonItemMessage(BSAbnormalWarningRequestModel bSAbnormalWarningRequestModel,int position) {
        BSAPIMoudle.getApi().modeifyStatus(bSAbnormalWarningRequestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        mView.readonItemMessageSuccess(position);
                    }
                });

    }
}
