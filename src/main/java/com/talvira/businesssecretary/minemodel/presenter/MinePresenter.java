/*
 * Loads staff details for the mine screen. getUserInfo builds a UserBean, sends it through
 * MineApi, and passes the result to the view's getUserInfoS. Scheduler switching and lifecycle
 * binding are composed onto the Observable before subscribing.
 */
package com.talvira.businesssecretary.minemodel.presenter;

import com.talvira.businesssecretary.minemodel.contract.MineContract;
import com.talvira.businesssecretary.minemodel.entity.UserBean;
import com.talvira.businesssecretary.minemodel.entity.Userdetail;
import com.talvira.businesssecretary.minemodel.model.MineModel;
import com.talvira.lib.gui.BasePresenter;
import com.talvira.lib.httplib.BaseObserver;
import com.talvira.lib.httplib.rxUtils.RxUtils;
import com.talvira.lib.httplib.rxUtils.SwitchSchedulers;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {


    public MinePresenter(MineContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getUserInfo() {
        // The body is filled with fixed values set here rather than taken from the view, and Id
        // stays unset.
        UserBean userBean = new UserBean();
        userBean.setMobile("13800000000");
        userBean.setUserId("00000000-0000-0000-0000-000000000000");
        MineModel.getApi()
                .findCompanyStaffDetails(userBean)
                .compose(SwitchSchedulers.applySchedulers())
                .compose(RxUtils.bindUntilDestroy(mView))
                .subscribe(new BaseObserver<Userdetail>() {



                    @Override
                    protected void onSuccess(Userdetail data) {
                        mView.getUserInfoS(data);
                    }

                });
    }
}
