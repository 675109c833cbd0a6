/*
 * Fetches the user list for the group picker. It builds a BSGoOtherEvaluateRequestModel from the
 * caller's string parameters, always with BusinessType "1", and calls FindCommentUserList. The
 * call is composed with scheduler switching and the view's destroy binding. It forwards either the
 * returned list to loadMemberListSucceed or the error text to loadMemberListFailure.
 */
package com.talvira.businesssecretary.main.task.fragment;

import com.talvira.businesssecretary.main.my.model.BSGoOtherEvaluateRequestModel;
import com.talvira.businesssecretary.main.my.model.BSGotoEvaluateUserListModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

/**
 * ClassName BSTaskSelectStaffByGroupPresenter
 */
public class BSTaskSelectStaffByGroupPresenter extends BasePresenter<BSTaskSelectStaffByGroupContact.View> implements BSTaskSelectStaffByGroupContact.Presenter {

    private final static int PAGE_SIZE = 5;
    private int curPage = 1;

    public BSTaskSelectStaffByGroupPresenter(BSTaskSelectStaffByGroupContact.View mView) {
        super(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void reloadMemberList(String type, String FilterEvaluUsers, String PageIndex, String PageSize) {
        // Resets curPage before loading; the request itself takes its page index from the
        // PageIndex argument.
        curPage = 1;
        loadMemberList(type, FilterEvaluUsers, PageIndex, PageSize);
    }

    /**
     * All paging and filter values are passed through as strings exactly as the caller gives them.
     */
    private void loadMemberList(String type, String FilterEvaluUsers, String PageIndex, String PageSize) {
        BSGoOtherEvaluateRequestModel requestModel = new BSGoOtherEvaluateRequestModel();
        requestModel.Type = type;
        requestModel.FilterEvaluUsers= FilterEvaluUsers;
        requestModel.PageIndex= PageIndex;
        requestModel.PageSize= PageSize;
        requestModel.BusinessType= "1";
        BSAPIMoudle.getApi()
                .FindCommentUserList(requestModel)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<BSGotoEvaluateUserListModel>>() {
                    @Override
                    protected void onSuccess(List<BSGotoEvaluateUserListModel> modelList) {

                        mView.loadMemberListSucceed(modelList);
                    }

                    @Override
                    public void onFailure(String error) {
                        // Calls super first so BaseObserver's own failure handling runs before the
                        // view is notified.
                        super.onFailure(error);
                        mView.loadMemberListFailure(error);
                    }
                });
    }
}
