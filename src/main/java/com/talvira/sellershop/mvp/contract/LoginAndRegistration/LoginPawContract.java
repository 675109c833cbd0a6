/*
 * Defines the MVP contract for the phone login screen, covering password login, SMS code requests
 * for login or registration, and a check for an existing user. The Presenter methods mirror the
 * Model methods without the MainPageListener. The model receives that listener with each request,
 * and the View declares a separate callback for each kind of result.
 */
package com.talvira.sellershop.mvp.contract.LoginAndRegistration;

import com.base.baselibrary.base.BaseView;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.bean.LoginBean;
import com.talvira.sellershop.bean.RegisterPhoneBean;
import com.talvira.sellershop.listener.MainPageListener;

public interface LoginPawContract {

    /**
     * Unlike the Presenter methods, every method here also takes a MainPageListener as its last
     * argument.
     */
    interface Model {
        void SendSmsCodeByRegister(String Phone,String UserType,MainPageListener listener);

        void SendSmsCodeByLogin(String Phone,String UserType,MainPageListener listener);

        void ValidateExistsUser(String Phone,String UserType,MainPageListener listener);


        void LoginByPwd(String Phone,String Password,String UserType,MainPageListener listener);
    }


    public interface View extends BaseView {

        void onGetSendSmsCode(BaseData<BaseMessage<LoginBean>> baseData);

        void onValidateExistsUserSuccess(BaseData<BaseMessage<String>> baseData);

        void onLoginSuccess(EntityLoginBen entity);

        void onRegisterSendCode(RegisterPhoneBean entity);

    }

    public interface Presenter {

        void SendSmsCodeByRegister(String Phone,String UserType);

        void SendSmsCodeByLogin(String Phone,String UserType);

        void ValidateExistsUser(String Phone,String UserType);

        void LoginByPwd(String Phone,String Password,String UserType);
    }
}
