/*
 * Contract for the phone-entry screen that asks for an SMS code, either to register or to reset a
 * password. The Presenter takes phone and user type, the Model also receives a MainPageListener,
 * and results come back through the two View callbacks.
 */
package com.talvira.sellershop.mvp.contract.LoginAndRegistration;

import com.base.baselibrary.base.BaseView;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.RegisterPhoneBean;
import com.talvira.sellershop.listener.MainPageListener;

public interface SettingPhoneContract {

    interface Model {
        void SendSmsCodeByRegister(String Phone,String UserType,MainPageListener listener);

        void SendSmsCodeByResetPassword(String Phone,String UserType,MainPageListener listener);


    }

    interface View extends BaseView {

        void onGetSendSmsCode(EntityBaseData entity);

        void onRegisterSendCode(RegisterPhoneBean entity);

    }

    interface Presenter {

        void SendSmsCodeByRegister(String Phone,String UserType);

        void SendSmsCodeByResetPassword(String Phone,String UserType);
    }
}
