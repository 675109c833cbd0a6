/*
 * Fetches the message type list through the message API and hands it to the bound view. The
 * fragment calls findTypeList on each resume, and the request runs through the library's scheduler
 * and lifecycle transformers before the success callback delivers the list.
 */
package com.talvira.businesssecretary.message.typeList.presenter;

import com.talvira.businesssecretary.message.model.MessageModel;
import com.talvira.businesssecretary.message.model.bean.TypeListItem;
import com.talvira.businesssecretary.message.typeList.contract.TypeListContract;
import com.talvira.businesssecretary.minemodel.entity.UserBean;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

import java.util.List;

public class TypeListPresenter extends BasePresenter<TypeListContract.View> implements TypeListContract.Presenter {
    public TypeListPresenter(TypeListContract.View view) {
        super(view);
    }

    /**
     * Left empty; loading is started by the view calling findTypeList, not by start.
     */
    @Override
    public void start() {

    }

    @Override
    public void findTypeList() {
        // A fresh UserBean with no fields set is passed as the request argument.
        UserBean userBean = new UserBean();
        MessageModel.getApi()
                .findTypeList(userBean)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<List<TypeListItem>>() {
                    @Override
                    protected void onSuccess(List<TypeListItem> list) {
                        // Only the success path reaches the view; any other outcome is left to
                        // BaseObserver's handling.
                        mView.findTypeListS(list);
                    }
                });
    }
}
