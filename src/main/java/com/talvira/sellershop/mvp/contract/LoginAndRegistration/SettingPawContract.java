/*
 * Contract for the screen that sets a password, either as the last step of registration or at the
 * end of a password reset; each path has its own View callback taking an EntityLoginBen.
 */
package com.talvira.sellershop.mvp.contract.LoginAndRegistration;

import com.base.baselibrary.base.BaseView;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.listener.MainPageListener;

public interface SettingPawContract {

    interface Model{
        void SettingPawByResetPassword(String Phone,String SmsCode,String Password,String UserType,MainPageListener listener);

        void SettingPawByRegister(String Phone,String SmsCode,String BusinessId,String Password,String UserType, MainPageListener listener);
    }
    interface View extends BaseView {

        void onResetPasswordSuccess(EntityLoginBen entity);

        void onRegisterSuccess(EntityLoginBen entityLoginBen);
    }
    interface Presenter {

        void SettingPawByResetPassword(String Phone,String SmsCode,String Password,String UserType);


        /**
         * The register variant also needs a BusinessId, which the reset variant does not take.
         */
        void SettingPawByRegister(String Phone, String SmsCode, String businessId, String Password, String UserType);
    }
}
