/*
 * Presenter for the SMS-code screen shared by login, registration, phone binding and password
 * reset. Each method hands its inputs to a VerificationCodeModel and maps the callbacks onto the
 * View: start shows the default loading indicator, onFinish hides it, and failures go to onError.
 * The code-sending methods for login, registration and binding, and the code login itself, pass
 * the response on unchecked. The two verify methods and the reset-password code request first
 * require a 200 status. The reset-password code request is the only one that leaves start and
 * onFinish empty.
 */
package com.talvira.sellershop.mvp.presenter.LoginAndRegistration;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.VerificationCodeContract;
import com.talvira.sellershop.mvp.model.LoginAndRegistration.VerificationCodeModel;

public class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.View>
    implements VerificationCodeContract.Presenter{


    /**
     * Created in the constructor after mView is set, and shared by all seven requests.
     */
    private VerificationCodeContract.Model model;


    public  VerificationCodePresenter(VerificationCodeContract.View mView) {
        this.mView = mView;
        model = new VerificationCodeModel(this);
    }


    /**
     * 登录获取验证码
     * param phone
     * countryCode  国家码
     */
    @Override
    public void SendSmsCodeByLogin(String phone, String countryCode) {
        // The login code response arrives as a flat entity, not the nested wrapper that
        // LoginPawPresenter receives for the same request.
        model.SendSmsCodeByLogin(phone, countryCode, new MainPageListener<EntityBaseData>() {

            @Override
            public void success(EntityBaseData data) {

                // The entity goes to the View whatever its status, so onGetSendSmsCode must check
                // the status and show errors itself.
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
     * 验证码登录
     * param phone
     * countryCode  国家码
     */
    @Override
    public void LoginBySmsCode(String phone, String countryCode, String smsCode) {
        model.LoginBySmsCode(phone, countryCode, smsCode, new MainPageListener<EntityLoginBen>() {

            @Override
            public void success(EntityLoginBen ben) {
                // Unlike password login, no 200 check is made here; every response the model
                // reports as success reaches onLoginBySmsCodeSuccess.
                mView.onLoginBySmsCodeSuccess(ben);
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
     * 注册获取验证码
     * param phone
     * countryCode  国家码
     */
    @Override
    public void SendSmsCodeByRegister(String phone, String countryCode) {
        model.SendSmsCodeByRegister(phone, countryCode, new MainPageListener<EntityBaseData>() {

            @Override
            public void success(EntityBaseData data) {
                // The registration, login and binding code requests all end in the same
                // onGetSendSmsCode, so the View cannot tell from the callback which request
                // produced it.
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
     * 手机验证码带起的绑定手机获取验证码接口
     * param phone
     * countryCode  国家码
     */
    @Override
    public void SendSmsCodeByTLBindPhone(String phone, String countryCode) {
        model.SendSmsCodeByTLBindPhone(phone, countryCode, new MainPageListener<EntityBaseData>() {

            @Override
            public void success(EntityBaseData data) {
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
     * 注册验证手机号与验证码是否对应
     * param phone
     * countryCode  国家码
     */
    @Override
    public void RegisterVerifySmsCode(String phone, String countryCode, String smsCode,String password) {
        // The password is forwarded to the model along with the code; it is not checked here.
        model.RegisterVerifySmsCode(phone, countryCode, smsCode,password, new MainPageListener<EntityBaseData>() {

            @Override
            public void success(EntityBaseData data) {
                // Only a 200 status calls onVerifySmsCodeSuccess. For example, a 400 response
                // shows its own error message instead.
                if (data.getStatus() == 200) {
                    mView.onVerifySmsCodeSuccess(data);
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
     * 忘记密码验证手机号与验证码是否对应
     * param phone
     * countryCode  国家码
     */
    @Override
    public void ResetPasswordVerifySmsCode(String phone, String countryCode, String smsCode) {
        model.ResetPasswordVerifySmsCode(phone, countryCode, smsCode, new MainPageListener<EntityBaseData>() {

            @Override
            public void success(EntityBaseData data) {

                // Uses the same 200 filter as registration. Both verify flows share
                // onVerifySmsCodeSuccess, so the View must keep track of which flow it started.
                if (data.getStatus() == 200) {
                    mView.onVerifySmsCodeSuccess(data);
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
     * 忘记密码获取验证码
     * param phone
     * countryCode  国家码
     */
    @Override
    public void SendSmsCodeByResetPassword(String phone, String countryCode) {
        model.SendSmsCodeByResetPassword(phone, countryCode, new MainPageListener<EntityBaseData>() {

            @Override
            public void success(EntityBaseData data) {
                // Unlike the other code-sending methods here, this request is filtered by status,
                // so onGetSendSmsCode only sees 200 responses from it.
                if (data.getStatus() == 200) {
                    mView.onGetSendSmsCode(data);
                } else {
                    mView.onError(data.getErrorMessage());
                }
            }

            @Override
            public void error(String message) {
                mView.onError(message);
            }

            // Left empty, so no loading indicator is shown or hidden for this request.
            @Override
            public void start() {

            }

            @Override
            public void onFinish() {

            }
        });


    }

}
