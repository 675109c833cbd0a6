/*
 * Second step of resetting the pay password. It takes the phone and SMS code from the launching
 * intent and has the user type a new password on a PayPsdInputView, then type it again. The
 * listener registered in initEvent runs this in two phases: the first finished entry becomes the
 * value the view compares against and the field is cleared, and a matching repeat is stored in
 * mConfirmedPsd. The next button posts phone, code, user type and the PawUtils.desPaw form of the
 * password only when the field still equals that confirmed value. On success it returns to
 * AccountSecurityActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.OkGoUtil;
import com.base.baselibrary.Util.PawUtils;
import com.talvira.sellershop.view.PayPsdInputView;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResetPayPawActivity2 extends BaseSSActivity implements View.OnClickListener {

    /**
     * Read once in onCreate from UserInfoManager and sent unchanged as the UserType form field.
     */
    private String userType;

    private PayPsdInputView mPayInput;
    private TextView mTvBtnNext;
    private TextView mTvContent;
    /**
     * Stays null until the view reports a matching repeat. String.equals(null) is false, so the
     * next button refuses to submit before confirmation.
     */
    private String mConfirmedPsd;

    /**
     * The extras must use exactly the keys "phone" and "SmsCode", because netResetPayPaw reads
     * them back under those names; a missing extra is sent as null.
     */
    public static void toActivity(Context mContext, String phone, String smsCode) {
        mContext.startActivity(new Intent(mContext, ResetPayPawActivity2.class)
                .putExtra("phone", phone)
                .putExtra("SmsCode", smsCode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_paw2);

        userType = UserInfoManager.getUserType();
        initView();
        initEvent();
    }

    private void initView() {
        mTvContent = findViewById(R.id.tv_content);
        mPayInput = findViewById(R.id.payInput);
        mTvBtnNext = findViewById(R.id.tv_btn_next);
        mTvBtnNext.setOnClickListener(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Callback roles: inputFinished closes phase one, onDifference handles a wrong repeat, and
        // onEqual records a correct repeat for onClick to check.
        mPayInput.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void onDifference(String oldPsd, String newPsd) {
                // Only the repeat is wiped. The first password stays as the comparison value, so
                // the user retypes just the confirmation.
                mPayInput.cleanPsd();
                ToastUtil.showShortToast(ResetPayPawActivity2.this, "密码不一致,请重新输入");
            }

            @Override
            public void onEqual(String psd) {
                mConfirmedPsd = psd;
            }

            @Override
            public void inputFinished(String inputPsd) {
                // Switches the screen into confirm mode: the next button becomes visible and the
                // prompt changes.
                mTvBtnNext.setVisibility(View.VISIBLE);
                mTvContent.setText("再次确认新支付密码");
                // The first entry becomes the reference for later comparisons, and clearing the
                // field right after leaves it empty for the repeat.
                mPayInput.setComparePassword(inputPsd);
                mPayInput.cleanPsd();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_next:
                // Example: first entry 123456, repeat 123456. onEqual sets mConfirmedPsd to 123456
                // and the field holds 123456, so the request is sent. If the field is empty, or
                // was edited after confirming, the toast is shown and nothing is posted.
                if (mPayInput.getPasswordString().isEmpty() || !mPayInput.getPasswordString().equals(mConfirmedPsd)) {
                    ToastUtil.showShortToast(this, "请输入支付密码");
                    return;
                }
                netResetPayPaw();
                break;
        }
    }

    private void netResetPayPaw() {
        Map<String, String> objectMap = new LinkedHashMap<>();
        objectMap.put("Phone", getIntent().getStringExtra("phone"));
        objectMap.put("SmsCode", getIntent().getStringExtra("SmsCode"));
        objectMap.put("UserType", userType);
        // The typed digits go into the form only after PawUtils.desPaw has transformed them.
        objectMap.put("Password", PawUtils.desPaw(mPayInput.getPasswordString()));

        OkGoUtil.doPost(this, "https://user.shop.example/api/OpenAuth/ResetUserPayPassword", objectMap, new MainPageListener<EntityBaseData>() {
            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void success(EntityBaseData ben) {
                // Status 1 is success. Any other status shows the server's own error message and
                // the user stays on this screen.
                if (ben.getData().getStatus() == 1) {
                    ToastUtil.showShortToast(ResetPayPawActivity2.this, "支付密码重置成功");
                    Intent intent = new Intent(ResetPayPawActivity2.this, AccountSecurityActivity.class);
                    // CLEAR_TOP finishes every activity above an existing AccountSecurityActivity,
                    // including this screen and the earlier reset step, so back does not return
                    // here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(ResetPayPawActivity2.this, ben.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String errorMessage) {
                ToastUtil.showShortToast(ResetPayPawActivity2.this, errorMessage);
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator that start() showed.
                onHideLoading();
            }

        });
    }

    /**
     * This screen has no presenter; it calls OkGoUtil directly.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
