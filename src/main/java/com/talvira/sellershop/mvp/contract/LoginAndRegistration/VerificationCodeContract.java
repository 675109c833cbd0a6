/*
 * Contract for the screen where the user types an SMS code. It can request codes for login,
 * registration, password reset or the TL bind-phone case, and it can check a code to log in or to
 * continue registration or a reset. Presenter methods match Model methods one to one, without the
 * listener.
 */
package com.talvira.sellershop.mvp.contract.LoginAndRegistration;

import com.base.baselibrary.base.BaseView;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.listener.MainPageListener;

public interface VerificationCodeContract {

    interface Model{

        void SendSmsCodeByLogin(String Phone,String UserType,MainPageListener listener);

        void LoginBySmsCode(String Phone,String SmsCode,String UserType,MainPageListener listener);

        void SendSmsCodeByRegister(String Phone,String UserType, MainPageListener listener);

        void SendSmsCodeByResetPassword(String Phone,String UserType, MainPageListener listener);

        void RegisterVerifySmsCode(String Phone,String BusinessId,String SmsCode,String UserType, MainPageListener listener);

        /**
         * The only request here that takes no UserType; it carries a BusinessId instead.
         */
        void SendSmsCodeByTLBindPhone(String Phone,String BusinessId, MainPageListener listener);

        void ResetPasswordVerifySmsCode(String Phone,String SmsCode,String UserType, MainPageListener listener);
    }


    public interface View extends BaseView {

        void onGetSendSmsCode(EntityBaseData entity);

        void onLoginBySmsCodeSuccess(EntityLoginBen entity);

        /**
         * One callback covers code checks; the View declares no separate method for register
         * versus reset verification, while SMS login has its own onLoginBySmsCodeSuccess.
         */
        void  onVerifySmsCodeSuccess(EntityBaseData entityBaseData);

    }

    public interface Presenter {

        void SendSmsCodeByLogin(String Phone,String UserType);

        void LoginBySmsCode(String Phone,String SmsCode,String UserType);

        void SendSmsCodeByRegister(String Phone,String UserType);

        void SendSmsCodeByResetPassword(String Phone,String UserType);

        void RegisterVerifySmsCode(String Phone,String BusinessId,String SmsCode,String UserType);

        void SendSmsCodeByTLBindPhone(String Phone, String BusinessId);

        void ResetPasswordVerifySmsCode(String Phone, String SmsCode, String UserType);
    }
}
