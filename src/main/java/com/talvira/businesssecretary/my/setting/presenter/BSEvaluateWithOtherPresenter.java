/*
 * Loads a page of users for the evaluation view. FindCommentUserList copies its five string
 * arguments into a BSGoOtherEvaluateRequestModel and sends it through BSAPIMoudle with the
 * scheduler and lifecycle transformers. The resulting list goes to the view, and the end of the
 * request is signalled separately.
 */
package com.talvira.businesssecretary.my.setting.presenter;

import com.talvira.businesssecretary.main.my.model.BSGoOtherEvaluateRequestModel;
import com.talvira.businesssecretary.main.my.model.BSGotoEvaluateUserListModel;
import com.talvira.businesssecretary.my.setting.contract.BSGoToEvaluateContract;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

public class BSEvaluateWithOtherPresenter extends BasePresenter<BSGoToEvaluateContract.View> implements BSGoToEvaluateContract.Presenter {

    public BSEvaluateWithOtherPresenter(BSGoToEvaluateContract.View view) {
        super(view);
    }

    /**
     * businessType comes first in the signature but is set last, so callers must follow the
     * parameter order rather than the order in which the fields are assigned.
     */
    public void FindCommentUserList(String businessType, String type, String filterEvaluUsers, String pageIndex, String pageSize) {

        BSGoOtherEvaluateRequestModel bsGoOtherEvaluateRequestModel = new BSGoOtherEvaluateRequestModel();
        bsGoOtherEvaluateRequestModel.Type = type;
        bsGoOtherEvaluateRequestModel.FilterEvaluUsers = filterEvaluUsers;
        bsGoOtherEvaluateRequestModel.PageIndex = pageIndex;
        bsGoOtherEvaluateRequestModel.PageSize = pageSize;
        bsGoOtherEvaluateRequestModel.BusinessType = businessType;
        BSAPIMoudle.getApi().FindCommentUserList(bsGoOtherEvaluateRequestModel)
                .compose(SwitchSchedulers.<List<BSGotoEvaluateUserListModel>>applySchedulers())
                .compose(RxUtils.<List<BSGotoEvaluateUserListModel>>bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BSGotoEvaluateUserListModel>>() {

                    @Override
                    protected void onSuccess(List<BSGotoEvaluateUserListModel> list) {

                        mView.onGotoEvaluateUserListSuccess(list);
                    }

                    // onFinish calls onGotoEvaluateUserListFail. There is no onFailure override
                    // here, so besides success this is the only call the view receives from this
                    // request.
                    @Override
                    protected void onFinish() {
                        mView.onGotoEvaluateUserListFail();
                    }


                });
    }


    @Override
    public void start() {

    }
}
