/*
 * Builds the form parameters for each login-screen request and hands them, with the caller's
 * listener, to doPost inherited from BaseModel. Registration and SMS login share their endpoints
 * with later steps sent elsewhere, and the Step field picks the stage. Each call builds a fresh
 * HashMap, so no request state is kept between calls.
 */
package com.talvira.sellershop.mvp.model.LoginAndRegistration;

import com.base.baselibrary.base.IBasePresenter;
import com.talvira.sellershop.base.BaseModel;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.LoginPawContract;

import java.util.HashMap;
import java.util.Map;

public class LoginPawModel extends BaseModel implements LoginPawContract.Model {

    public LoginPawModel(IBasePresenter presenter) {
        super(presenter);
    }

    @Override
    public void SendSmsCodeByRegister(String Phone, String UserType, MainPageListener listener) {

        // Step 1 on the Register endpoint requests the code. RegisterVerifySmsCode in
        // VerificationCodeModel sends Step 2 with the code, and SettingPawByRegister sends Step 3
        // with the password. All three requests send Phone and UserType.
        String url= "https://user.shop-api.example/api/OpenAuthV2/Register";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        params.put("UserType", UserType);
        params.put("Step","1");
        params.put("ClientType", "1");
        doPost(url, params, listener);
    }

    @Override
    public void SendSmsCodeByLogin(String Phone, String UserType, MainPageListener listener) {
        String url= "https://user.shop-api.example/api/OpenAuth/LoginBySmsCode";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        //1：获取短信验证码
        params.put("Step","1");
        params.put("UserType", UserType);
        params.put("ClientType", "1");
        doPost(url, params, listener);
    }

    @Override
    public void ValidateExistsUser(String Phone, String UserType, MainPageListener listener) {
        // The only request in this class with no ClientType or Step, just the phone and the user
        // type.
        String url= "https://user.shop-api.example/api/OpenAuthV2/ValidateExistsUser";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        params.put("UserType", UserType);
        doPost(url, params, listener);
    }

    @Override
    public void LoginByPwd( String Phone, String Password, String UserType, MainPageListener listener) {
        String url= "https://user.shop-api.example/api/OpenAuth/LoginByPwd";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        params.put("Password", Password);
        params.put("UserType", UserType);
        params.put("ClientType", "1");
        doPost(url, params, listener);
    }
}
