/*
 * Presenter for the password-login screen: each public method hands its arguments to a
 * LoginPawModel and turns the listener callbacks into View calls. Every request shows the default
 * loading indicator on start and hides it on finish, and failures reach the View through onError.
 * The registration code request checks two status levels before passing the business data on, and
 * password login checks one. The login-code and user-exists requests hand the whole response to
 * the View unchecked.
 */
package com.talvira.sellershop.mvp.presenter.LoginAndRegistration;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.bean.LoginBean;
import com.talvira.sellershop.bean.RegisterPhoneBean;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.LoginPawContract;
import com.talvira.sellershop.mvp.model.LoginAndRegistration.LoginPawModel;

public class LoginPawPresenter extends BasePresenter<LoginPawContract.View> implements LoginPawContract.Presenter{


    /**
     * Created once in the constructor and used by all four requests; the presenter itself is
     * handed to it.
     */
    private LoginPawContract.Model model;

    public LoginPawPresenter(LoginPawContract.View mView) {
        // mView is set before the model is built, so it is already assigned when the model is
        // given this presenter.
        this.mView = mView;
        model = new LoginPawModel(this);
    }


    /**
     * 注册获取验证码
     * param phone
     * countryCode  国家码
     */
    @Override
    public void SendSmsCodeByRegister(String phone, String countryCode) {
        model.SendSmsCodeByRegister(phone, countryCode, new MainPageListener<BaseData<BaseMessage<RegisterPhoneBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<RegisterPhoneBean>> data) {

                // Both status levels must pass: the outer wrapper must report 200 and the inner
                // message must report 1. For example, outer 200 with inner 0 shows the inner error
                // message, and outer 500 shows the outer one without looking at the inner data.
                if (data.getStatus() == 200) {
                    //请求成功
                    if (data.getData().getStatus() == 1) {
                        mView.onRegisterSendCode(data.getData().getBusinessData());
                    } else {
                        mView.onError(data.getData().getErrorMessage());
                    }
                } else {
                    mView.onError(data.getErrorMessage());
                }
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
     * 密码登录
     */
    @Override
    public void LoginByPwd(String account, String password, String countryCode) {
        model.LoginByPwd(account, password,countryCode, new MainPageListener<EntityLoginBen>() {
            @Override
            public void success(EntityLoginBen ben) {

                // A 200 status forwards the whole login entity to the View. Any other status goes
                // through this listener's own error method, so it ends in onError just like a
                // request failure.
                if (ben.getStatus() == 200) {
                    mView.onLoginSuccess(ben);
                } else {
                    error(ben.getErrorMessage());
                }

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
     * 登录获取验证码
     * param phone
     * countryCode  国家码
     */
    @Override
    public void SendSmsCodeByLogin(String phone, String countryCode) {
        model.SendSmsCodeByLogin(phone, countryCode, new MainPageListener<BaseData<BaseMessage<LoginBean>>>() {
            @Override
            public void success(BaseData<BaseMessage<LoginBean>> data) {
                // No status check is made here, so the View must inspect the wrapped response
                // itself, including its error cases.
                mView.onGetSendSmsCode(data);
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
     * 忘记密码页面下一步经过服务器验证手机号是否存在
     * param account
     * countryCode  国家码
     */
    @Override
    public void ValidateExistsUser(String account, String countryCode) {
        model.ValidateExistsUser(account, countryCode, new MainPageListener<BaseData<BaseMessage<String>>>() {
            @Override
            public void success(BaseData<BaseMessage<String>> data) {
                // The View receives the response unchecked and must read its status itself.
                mView.onValidateExistsUserSuccess(data);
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
