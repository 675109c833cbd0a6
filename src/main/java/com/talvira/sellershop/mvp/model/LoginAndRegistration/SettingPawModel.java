/*
 * Sends the final, password-setting step of two multi-step flows, registration and password reset.
 * It posts the phone, SMS code and new password through doPost inherited from BaseModel, together
 * with the caller's listener.
 */
package com.talvira.sellershop.mvp.model.LoginAndRegistration;

import com.base.baselibrary.base.IBasePresenter;
import com.talvira.sellershop.base.BaseModel;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.SettingPawContract;

import java.util.HashMap;
import java.util.Map;

public class SettingPawModel extends BaseModel implements SettingPawContract.Model {

    public SettingPawModel(IBasePresenter presenter) {
        super(presenter);
    }


    @Override
    public void SettingPawByRegister(final String Phone, final String SmsCode, final String BusinessId, final String Password, final String UserType, MainPageListener listener) {

        String url= "https://user.shop-api.example/api/OpenAuthV2/Register";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        //短信验证码
        params.put("SmsCode", SmsCode);
        // The SMS code is sent again here alongside the password, so the caller still has to
        // supply it at this last step.
        params.put("Password", Password);
        //1第一步获取手机号（获取短信验证码）  2：第二步校验验证码  3：第三步输入密码创建用户
        params.put("Step","3");
        params.put("UserType", UserType);
        params.put("ClientType", "1");
        params.put("BusinessId", BusinessId);
        doPost(url, params, listener);
    }

    @Override
    public void SettingPawByResetPassword(final String Phone, final String SmsCode, final String Password, final String UserType, MainPageListener listener) {
        // Unlike the register variant, this request carries neither ClientType nor BusinessId. It
        // uses Step 3 on the ResetPassword endpoint, after Step 1 in SettingPhoneModel or
        // VerificationCodeModel and Step 2 in VerificationCodeModel.
        String url= "https://user.shop-api.example/api/OpenAuth/ResetPassword";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        //短信验证码
        params.put("SmsCode", SmsCode);
        params.put("Password", Password);
        //1第一步获取手机号（获取短信验证码）  2：第二步校验验证码  3：第三步输入密码
        params.put("Step","3");
        params.put("UserType", UserType);
        doPost(url, params, listener);
    }
}
