/*
 * Sends the industry-list request for both screens and passes the result to the view it was built
 * with. Both overloads fill ParentCode only when the input has text; otherwise the request goes
 * out without it. Only the success path is overridden, so a failed request never reaches
 * onResponse.
 */
package com.talvira.businesssecretary.create.type;

import android.text.TextUtils;

import com.talvira.businesssecretary.create.BSCreateViewModel;
import com.talvira.businesssecretary.model.IndustryModel;
import com.talvira.businesssecretary.model.request.BSIndustryListModel;
import com.talvira.businesssecretary.network.BSAPIMoudle;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.ArrayList;
import java.util.List;

public class BSEntTypePresenter extends BasePresenter<BSEntypeConteact.View> implements BSEntypeConteact.Presenter {


    private BSCreateViewModel mModel;


    public BSEntTypePresenter(BSEntypeConteact.View view) {
        super(view);
    }

    @Override
    public void start() {
        mModel = new BSCreateViewModel();

    }


    /**
     * Used by the activity with a raw code string.
     */
    public void findIndustryList(String parentCode) {
        BSIndustryListModel bsIndustryListModel = new BSIndustryListModel();
        if (!TextUtils.isEmpty(parentCode)) {
            bsIndustryListModel.ParentCode = parentCode;
        }
        BSAPIMoudle.getApi().findIndustryList(bsIndustryListModel).compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<IndustryModel>>() {
                    @Override
                    protected void onSuccess(List<IndustryModel> o) {
                        mView.onResponse(o);
                    }
                });
    }

    /**
     * Used by the fragment. If the parent's Code is empty, the request goes out with no
     * ParentCode.
     */
    public void findIndustryList(IndustryModel entTypeModels) {

        BSIndustryListModel bsIndustryListModel = new BSIndustryListModel();
        if (entTypeModels != null && !TextUtils.isEmpty(entTypeModels.Code)) {
            bsIndustryListModel.ParentCode = entTypeModels.Code;
        }

        BSAPIMoudle.getApi().findIndustryList(bsIndustryListModel).compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<IndustryModel>>() {
                    @Override
                    protected void onSuccess(List<IndustryModel> list) {
                        // No children: show the parent itself as the only choice
                        if (list == null || list.size() == 0) {
                            list = new ArrayList<>();
                            list.add(entTypeModels);
                        }
                        mView.onResponse(list);

                    }
                });
    }


}
