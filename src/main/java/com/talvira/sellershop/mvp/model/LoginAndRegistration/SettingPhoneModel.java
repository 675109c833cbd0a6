/*
 * Posts Step 1 of either registration or password reset, asking for an SMS code for the given
 * phone, through doPost inherited from BaseModel.
 */
package com.talvira.sellershop.mvp.model.LoginAndRegistration;

import com.base.baselibrary.base.IBasePresenter;
import com.talvira.sellershop.base.BaseModel;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.SettingPhoneContract;

import java.util.HashMap;
import java.util.Map;

public class SettingPhoneModel extends BaseModel implements SettingPhoneContract.Model {

    public SettingPhoneModel(IBasePresenter presenter) {
        super(presenter);
    }


    @Override
    public void SendSmsCodeByRegister(final String Phone, final String UserType, MainPageListener listener) {
        // Same parameters as the register Step 1 requests in LoginPawModel and
        // VerificationCodeModel.
        String url= "https://user.shop-api.example/api/OpenAuthV2/Register";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        params.put("UserType", UserType);
        params.put("Step","1");
        params.put("ClientType", "1");
        doPost(url, params, listener);
    }

    @Override
    public void SendSmsCodeByResetPassword(String Phone, String UserType, MainPageListener listener) {
        // This reset request sends no ClientType and no BusinessId, whereas
        // VerificationCodeModel's version of the same Step 1 call adds a BusinessId from
        // UserInfoManager.
        String url= "https://user.shop-api.example/api/OpenAuth/ResetPassword";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        params.put("UserType", UserType);
        params.put("Step","1");
        doPost(url, params, listener);
    }

}
