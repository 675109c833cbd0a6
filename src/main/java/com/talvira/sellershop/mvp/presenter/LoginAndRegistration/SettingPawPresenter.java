/*
 * Presenter for the set-password step, used both to finish a registration and to reset a forgotten
 * password. Each method passes the form values to a SettingPawModel and maps the listener
 * callbacks onto the View: loading is shown on start and hidden on finish, and failures go to
 * onError. Neither method checks a status code, so the View receives the login entity as returned
 * and must check it.
 */
package com.talvira.sellershop.mvp.presenter.LoginAndRegistration;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.SettingPawContract;
import com.talvira.sellershop.mvp.model.LoginAndRegistration.SettingPawModel;

public class SettingPawPresenter extends BasePresenter<SettingPawContract.View> implements SettingPawContract.Presenter{


    /**
     * Built in the constructor after mView is set, with this presenter passed to it.
     */
    private SettingPawContract.Model model;


    public SettingPawPresenter(SettingPawContract.View mView) {
        this.mView = mView;
        model = new SettingPawModel(this);
    }


    /**
     * 注册第二步设置密码
     */
    @Override
    public void SettingPawByRegister(String phone, String smsCode, String password, String confirmPassword, String invitationCode) {
        model.SettingPawByRegister(phone, smsCode, password, confirmPassword, invitationCode, new MainPageListener<EntityLoginBen>() {
            @Override
            public void success(EntityLoginBen ben) {
                // Any successful response reaches onRegisterSuccess, whatever its status. The
                // password and its confirmation are both passed to the model without being
                // compared here.
                mView.onRegisterSuccess(ben);
            }

            @Override
            public void error(String message) {
                mView.onError(message);
            }

            @Override
            public void start() {
                mView.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                mView.onHideLoading();
            }

        });

    }


    /**
     * 忘记密码页面修改密码
     */
    @Override
    public void SettingPawByResetPassword(String phone, String smsCode, String password, String confirmPassword) {
        model.SettingPawByResetPassword(phone, smsCode, password, confirmPassword, new MainPageListener<EntityLoginBen>() {
            @Override
            public void success(EntityLoginBen ben) {
                // Follows the same pattern as registration, but success goes to
                // onResetPasswordSuccess and no invitation code is sent.
                mView.onResetPasswordSuccess(ben);
            }

            @Override
            public void error(String message) {
                mView.onError(message);
            }

            @Override
            public void start() {
                mView.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                mView.onHideLoading();
            }
        });




    }

}
