/*
 * First screen of the payment-password reset. It shows the stored phone number masked, sends an
 * SMS code, and on next verifies the typed code before opening ResetPayPawActivity2 with the phone
 * and code. One method serves both calls, posting to the SMS endpoint with Operation 1 or 2 and
 * branching on that value in its callback. The code button also starts a 60-second countdown that
 * disables it, and onDestroy cancels the timer.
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

public class ResetPayPawActivity1 extends BaseSSActivity implements View.OnClickListener {

    private TextView mTvPhone;
    private TextView mTvBtnCode;
    private EditText mEditSmsCode;
    private TextView mTvBtnNext;
    private String phone;
    private CountDownTimer timer;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ResetPayPawActivity1.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_paw);
        initView();
    }

    private void initView() {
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
                Countdown();
                // Operation 1 asks for a code; the countdown has already started, whatever the
                // result.
                netSendSmsCode(1);
                break;
            case R.id.tv_btn_next:
                // Only emptiness is checked here; the server judges the code in Operation 2.
                if (mEditSmsCode.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "验证码不能为空");
                } else {
                    netSendSmsCode(2);
                }
                break;
        }
    }

    private void Countdown() {
        // 60 seconds in 1-second ticks; 59500 ms remaining shows 59 because of integer division.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvBtnCode.setText(millisUntilFinished / 1000 + "秒");
                mTvBtnCode.setTextColor(Color.parseColor("#BBBBBB"));
                // Disabled on each tick until onFinish re-enables it.
                mTvBtnCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mTvBtnCode.setText("重发验证码");
                mTvBtnCode.setEnabled(true);
                mTvBtnCode.setTextColor(Color.parseColor("#198AEA"));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested; cancelling keeps ticks from running after destroy.
        if (timer != null)
            timer.cancel();
    }

    // Operation 1 sends the code, Operation 2 verifies it
    private void netSendSmsCode(final int Operation) {
        Map<String, String> params = new LinkedHashMap<>();
        // The only field whose value differs between sending and verifying; SmsType and appType
        // are fixed.
        params.put("Operation", String.valueOf(Operation));
        params.put("Phone", phone);
        params.put("SmsType", "8");
        // Sent for both operations, so the send request carries whatever the field holds, possibly
        // an empty string.
        params.put("SmsCode", mEditSmsCode.getText().toString());
        params.put("appType", "2");
        OkGoUtil.doPost(this, "https://user.shopapi.example/api/CommonData/SendSmsCode", params, new MainPageListener<EntityBaseData>() {
            @Override
            public void success(EntityBaseData baseData) {
                // Operation is final so this callback can read it: 1 shows a sent toast, 2 opens
                // the next screen with the phone and the field's current code.
                if (baseData.getData().getStatus() == 1) {
                    if (Operation == 1)
                        ToastUtil.showShortToast(ResetPayPawActivity1.this, "发送成功");
                    else if (Operation == 2)
                        ResetPayPawActivity2.toActivity(ResetPayPawActivity1.this, phone, mEditSmsCode.getText().toString());
                } else {
                    ToastUtil.showShortToast(ResetPayPawActivity1.this, baseData.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(ResetPayPawActivity1.this, error);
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
     * No presenter; the request is made directly through OkGoUtil.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
