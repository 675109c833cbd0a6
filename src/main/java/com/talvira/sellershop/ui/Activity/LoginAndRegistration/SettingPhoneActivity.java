/*
 * Collects an 11-digit phone number and asks the presenter to send an SMS code, either for
 * registration or for a password reset, depending on the "typeNext" extra. The extra is read once
 * in initView and then drives both the title and which presenter call the Next button makes. A
 * text watcher enables Next while the input has at least 11 characters. The two view callbacks,
 * onGetSendSmsCode and onRegisterSendCode, open VerificationCodeActivity with the same phone
 * number and mode. They can also stop with a toast instead.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.RegisterPhoneBean;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.SettingPhoneContract;
import com.talvira.sellershop.mvp.presenter.LoginAndRegistration.SettingPhonePresenter;

public class SettingPhoneActivity extends BaseSSActivity<SettingPhoneContract.View, SettingPhonePresenter> implements View.OnClickListener, SettingPhoneContract.View {

    /**
     * Opens this screen with the given mode. "2" means new-user registration and "3" means
     * password reset. Any other value keeps the layout's default title, and pressing Next then
     * only shows an error toast.
     */
    public static void toActivity(Context context, String typeNext) {
        context.startActivity(new Intent(context, SettingPhoneActivity.class).putExtra("typeNext", typeNext));
    }

    private FrameLayout mFlBack;
    private TextView mTvTitle;
    private EditText mEditPhone;
    private TextView mTvBtnNext;
    private String typeNext;
    private SettingPhonePresenter presenter;
    private String userType;


    /**
     * initView must run before initEvent because the watcher added there uses mEditPhone and
     * mTvBtnNext. initData then loads the user type that both SMS requests send.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_phone);
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Cached once at creation, so both presenter calls send the user type that was current
        // when the screen opened.
        userType = UserInfoManager.getUserType();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Recomputes the button state from the whole text after each edit. With 10 characters
            // the button is disabled, and with 11 or 12 it is enabled. onClick still rejects 12
            // characters, because it requires exactly 11.
            @Override
            public void afterTextChanged(Editable s) {
                if (mEditPhone.getText().toString().length() >= 11) {
                    mTvBtnNext.setSelected(true);
                    mTvBtnNext.setEnabled(true);
                } else {
                    mTvBtnNext.setSelected(false);
                    mTvBtnNext.setEnabled(false);
                }

            }
        });
    }

    @Override
    public SettingPhonePresenter initPresenter() {
        // Kept in a field so onClick can call the presenter directly.
        presenter = new SettingPhonePresenter(this);
        return presenter;
    }

    private void initView() {
        typeNext = getIntent().getStringExtra("typeNext");
        mFlBack = findViewById(R.id.fl_back);
        mFlBack.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title);
        mEditPhone = findViewById(R.id.edit_phone);
        mTvBtnNext = findViewById(R.id.tv_btn_next);
        mTvBtnNext.setOnClickListener(this);
        // Starts disabled until the watcher sees at least 11 characters.
        mTvBtnNext.setEnabled(false);
        switch (typeNext) {
            case "2":
                mTvTitle.setText("新用户注册");
                break;
            case "3":
                mTvTitle.setText("输入手机号码");
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_btn_next:
                // Exact length check. A longer input that the watcher enabled ends in the "enter a
                // correct phone number" toast, and no request is sent.
                if (mEditPhone.getText().toString().length() == 11) {

                    switch (typeNext) {
                        case "2":
                            presenter.SendSmsCodeByRegister(mEditPhone.getText().toString(), userType);
                            break;
                        case "3":
                            presenter.SendSmsCodeByResetPassword(mEditPhone.getText().toString(), userType);
                            break;
                        default:
                            ToastUtil.showShortToast(this, "跳转错误");
                            break;
                    }

                } else {
                    ToastUtil.showShortToast(this, "请输入正确的手机号码");
                }

                break;
            default:
                break;
        }

    }

    /**
     * An inner status of 1 means the code was sent, and the verification screen opens with no
     * business id. Any other status shows the server's error message and keeps the user here.
     */
    @Override
    public void onGetSendSmsCode(EntityBaseData entityBaseData) {
        if (entityBaseData.getData().getStatus() == 1) {
            VerificationCodeActivity.toActivity(this, mEditPhone.getText().toString(), typeNext, null);
        } else {
            ToastUtil.showShortToast(this, entityBaseData.getData().getErrorMessage());
        }
    }

    /**
     * A null bean still moves on without a business id. If the bean reports that the user exists,
     * a "number already registered" toast is shown and no navigation happens. Otherwise the
     * returned business id is passed to the verification screen.
     */
    @Override
    public void onRegisterSendCode(RegisterPhoneBean businessId) {
        if (businessId == null) {
            VerificationCodeActivity.toActivity(this, mEditPhone.getText().toString(), typeNext, null);
        } else {
            if (businessId.isUserExists()) {
                ToastUtil.showShortToast(getApplicationContext(), "该手机号已经被注册");
            } else {
                VerificationCodeActivity.toActivity(this, mEditPhone.getText().toString(), typeNext, businessId.getBusinessId());
            }
        }
    }
}
