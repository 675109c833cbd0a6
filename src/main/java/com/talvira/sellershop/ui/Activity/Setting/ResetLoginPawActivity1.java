/*
 * First screen of the login-password reset. It shows the stored phone number masked, requests an
 * SMS code for it, and checks the typed code with the server before opening ResetLoginPawActivity2
 * with the phone and code. Both requests post to the same reset endpoint with phone, user type and
 * business id. They differ in Step ("1" from the code button, "2" from next) and in whether
 * SmsCode is included. The code button also starts a 60-second countdown that disables it, and
 * onDestroy cancels that timer.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.StringUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResetLoginPawActivity1 extends BaseSSActivity implements View.OnClickListener {

    private TextView mTvPhone;
    private TextView mTvBtnCode;
    private EditText mEditSmsCode;
    private TextView mTvBtnNext;
    private String phone;
    private CountDownTimer timer;
    /**
     * Read once in onCreate before initView and reused by both requests.
     */
    private String userType;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ResetLoginPawActivity1.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login1);
        userType = UserInfoManager.getUserType();
        initView();
    }

    private void initView() {
        // The same stored number is shown masked here and sent unmasked in every request.
        phone = UserInfoManager.getPhoneTel();
        mTvPhone = findViewById(R.id.tv_phone);
        mTvPhone.setText(StringUtils.phoneEncrypt(phone));
        mTvBtnCode = findViewById(R.id.tv_btn_code);
        mTvBtnCode.setOnClickListener(this);
        mTvBtnNext = findViewById(R.id.tv_btn_next);
        mTvBtnNext.setOnClickListener(this);
        mEditSmsCode = findViewById(R.id.edit_smsCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_code:
                // The countdown starts before the request, so the button stays disabled even when
                // sending fails.
                Countdown();
                netGetSmsCode();
                break;
            case R.id.tv_btn_next:
                // Only emptiness is checked locally; whether the code is correct is decided by the
                // server in the Step 2 call.
                if (mEditSmsCode.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(ResetLoginPawActivity1.this, "验证码不能为空");
                } else {
                    netVerifySmsCode();
                }
                break;
        }
    }

    private void Countdown() {
        // 60 seconds in 1-second ticks; with 59500 ms left, integer division shows 59 before the
        // unit suffix.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvBtnCode.setText(millisUntilFinished / 1000 + "秒");
                mTvBtnCode.setTextColor(Color.parseColor("#BBBBBB"));
                // Disabled on every tick so the code cannot be requested again until onFinish.
                mTvBtnCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Re-enables the button and changes its label so another code can be requested.
                mTvBtnCode.setText("重发验证码");
                mTvBtnCode.setEnabled(true);
                mTvBtnCode.setTextColor(Color.parseColor("#198AEA"));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the code button was never tapped; cancelling stops ticks from touching views
        // after destroy.
        if (timer != null)
            timer.cancel();
    }

    private void netGetSmsCode() {
        Map<String, String> params = new LinkedHashMap<>();
        // Step 1 payload carries no SmsCode, only the identity fields.
        params.put("Phone", phone);
        params.put("UserType", userType);
        params.put("Step", "1");
        params.put("BusinessId", UserInfoManager.getBusinessId());
        OkGoUtil.doPost(this, "https://user.shopapi.example/api/OpenAuth/ResetPassword", params, new MainPageListener<EntityBaseData>() {
            @Override
            public void success(EntityBaseData baseData) {
                if (baseData.getData().getStatus() == 1) {
                    ToastUtil.showShortToast(ResetLoginPawActivity1.this, "验证码发送成功");
                } else {
                    ToastUtil.showShortToast(ResetLoginPawActivity1.this, baseData.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(ResetLoginPawActivity1.this, error);
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });
    }

    private void netVerifySmsCode() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("Phone", phone);
        // The code is read from the field at send time.
        params.put("SmsCode", mEditSmsCode.getText().toString());
        params.put("UserType", userType);
        params.put("Step", "2");
        params.put("BusinessId", UserInfoManager.getBusinessId());
        OkGoUtil.doPost(this, "https://user.shopapi.example/api/OpenAuth/ResetPassword", params, new MainPageListener<EntityBaseData>() {
            @Override
            public void success(EntityBaseData baseData) {
                if (baseData.getData().getStatus() == 1) {
                    // On status 1 the phone and code go to the second screen, which resends them
                    // with Step 3; this screen stays in the back stack.
                    ResetLoginPawActivity2.toActivity(ResetLoginPawActivity1.this, phone, mEditSmsCode.getText().toString());
                } else {
                    ToastUtil.showShortToast(ResetLoginPawActivity1.this, baseData.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(ResetLoginPawActivity1.this, error);
            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });
    }


    /**
     * No presenter; requests are made directly through OkGoUtil.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
