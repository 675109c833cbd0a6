/*
 * Posts every request of the SMS-code screen. It requests codes (Step 1) and checks an entered
 * code (Step 2) on the LoginBySmsCode, Register and ResetPassword endpoints, and it also requests
 * the bind-phone code. Each method builds a fresh map and passes it with the caller's listener to
 * doPost inherited from BaseModel. Paired methods on the same endpoint differ by the Step value
 * and by SmsCode, which only the Step 2 requests carry.
 */
package com.talvira.sellershop.mvp.model.LoginAndRegistration;

import com.base.baselibrary.base.IBasePresenter;
import com.talvira.sellershop.base.BaseModel;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.VerificationCodeContract;

import java.util.HashMap;
import java.util.Map;

public class VerificationCodeModel extends BaseModel implements VerificationCodeContract.Model {

    public VerificationCodeModel(IBasePresenter presenter) {
        super(presenter);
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
    public void LoginBySmsCode(String Phone, String SmsCode, String UserType, MainPageListener listener) {
        // Same endpoint and parameters as SendSmsCodeByLogin, except that Step 2 and the added
        // SmsCode make this the login with the received code rather than the code request.
        String url= "https://user.shop-api.example/api/OpenAuth/LoginBySmsCode";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        params.put("SmsCode", SmsCode);
        params.put("Step","2");
        params.put("UserType", UserType);
        params.put("ClientType", "1");
        doPost(url, params, listener);
    }

    @Override
    public void SendSmsCodeByRegister(String Phone, String UserType, MainPageListener listener) {
        String url= "https://user.shop-api.example/api/OpenAuthV2/Register";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        //1：获取短信验证码
        params.put("Step","1");
        params.put("UserType", UserType);
        params.put("ClientType", "1");
        doPost(url, params, listener);
    }

    @Override
    public void SendSmsCodeByResetPassword(String Phone, String UserType, MainPageListener listener) {
        String url= "https://user.shop-api.example/api/OpenAuth/ResetPassword";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        //1：获取短信验证码
        params.put("Step","1");
        params.put("UserType", UserType);
        // BusinessId comes from UserInfoManager at call time rather than from a parameter, so a
        // caller cannot pass a different one to this method.
        params.put("BusinessId", UserInfoManager.getBusinessId());
        doPost(url, params, listener);
    }

    @Override
    public void RegisterVerifySmsCode(String Phone, String BusinessId, String SmsCode, String UserType, MainPageListener listener) {
        String url= "https://user.shop-api.example/api/OpenAuthV2/Register";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        params.put("SmsCode", SmsCode);
        params.put("Step","2");
        params.put("UserType", UserType);
        params.put("ClientType", "1");
        // Here BusinessId is a parameter, unlike the reset methods that read it from
        // UserInfoManager; SettingPawByRegister sends a BusinessId again at Step 3.
        params.put("BusinessId", BusinessId);
        doPost(url, params, listener);
    }

    @Override
    public void SendSmsCodeByTLBindPhone(String Phone, String BusinessId, MainPageListener listener) {
        // This endpoint takes no UserType, ClientType or Step, only the phone and BusinessId.
        String url= "https://user.shop-api.example/api/OpenAuthV2/SendSmsCodeByTLBindPhone";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        params.put("BusinessId", BusinessId);
        doPost(url, params, listener);
    }

    @Override
    public void ResetPasswordVerifySmsCode(String Phone, String SmsCode, String UserType, MainPageListener listener) {
        String url= "https://user.shop-api.example/api/OpenAuth/ResetPassword";
        Map<String, String> params = new HashMap<>();
        params.put("Phone", Phone);
        params.put("SmsCode", SmsCode);
        // Step 2 of the reset checks the code; SettingPawByResetPassword then posts Step 3 with
        // the code and the new password, but without a BusinessId.
        params.put("Step","2");
        params.put("UserType", UserType);
        params.put("BusinessId", UserInfoManager.getBusinessId());
        doPost(url, params, listener);
    }

}
