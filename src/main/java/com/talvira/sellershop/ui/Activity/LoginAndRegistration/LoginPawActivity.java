/*
 * Runs a login screen with two modes that share one button. In credentials mode (typeNext 1) the
 * phone and the masked field, after PawUtils.desPaw, go to presenter.LoginByPwd. In code mode
 * (typeNext 2) the phone is first checked with presenter.ValidateExistsUser, and the reply then
 * picks an SMS code request for login or for registration. Presenter results come back through
 * onLoginSuccess, onValidateExistsUserSuccess, onGetSendSmsCode and onRegisterSendCode, which open
 * the next screen or toast the server's message. Text watchers and each mode switch recompute
 * whether the button is enabled. A successful login stores the session id, user type, project type
 * and business id before routing on.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.permission.AndPermission;
import com.talvira.sellershop.R;
import com.talvira.sellershop.base.BaseLoginActivity;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.bean.LoginBean;
import com.talvira.sellershop.bean.RegisterPhoneBean;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.LoginPawContract;
import com.talvira.sellershop.mvp.presenter.LoginAndRegistration.LoginPawPresenter;
import com.talvira.sellershop.ui.Activity.staff.StaffLoginActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.base.baselibrary.Util.PawUtils;
import com.talvira.sellershop.view.dialog.NeedSetPasswordDialog;
import com.talvira.sellershop.view.dialog.OpenStoryDialog;

public class LoginPawActivity extends BaseLoginActivity<LoginPawContract.View, LoginPawPresenter> implements View.OnClickListener, LoginPawContract.View {

    private FrameLayout mFlClose;
    private EditText mEditPhone;
    private EditText mEditPaw;
    private ImageView mImgPawShow;
    private TextView mTvForgetPaw;
    private TextView mTvLogin;
    private TextView mTvCodeLogin;
    private TextView mTvRegister;
    private TextView mTvPawLogin;
    private TextView mTvLoginStaff;
    private Group mGroupPaw;
    /**
     * Sent as the user type with every presenter call here; SendSmsCodeByRegister gets the literal
     * "3", which is the same value.
     */
    private String userType = "3";

    public static void toActivity(Context context) {
        ActivityUtils.openActivity(context, LoginPawActivity.class);

    }

    /**
     * 1 means credentials mode and 2 means code mode; the tv_login click and the phone watcher
     * both read it.
     */
    private int typeNext = 1;
    /**
     * True while the field is masked; each tap on img_pawShow flips it.
     */
    private boolean Default = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OkGoUtil.getGetTokenTicket();
        // Asks for the READ_PHONE_STATE runtime permission on every creation; the layout is set
        // without waiting for the answer.
        AndPermission.with(this).runtime().permission(Manifest.permission.READ_PHONE_STATE).start();
        setContentView(R.layout.activity_login_paw);
        initView();
        initEvent();
    }

    /**
     * Assigned only in initPresenter; the click handler and the result callbacks call it, so they
     * depend on initPresenter having run first.
     */
    private LoginPawPresenter presenter;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initEvent() {
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the button once the phone has at least 11 characters and either code
                // mode is active or the masked field is non-empty; for example, a 10-digit phone
                // keeps it disabled in both modes.
                if (mEditPhone.getText().toString().length() >= 11 && (typeNext == 2 || mEditPaw.getText().toString().length() > 0)) {
                    mTvLogin.setSelected(true);
                    mTvLogin.setEnabled(true);
                } else {
                    mTvLogin.setSelected(false);
                    mTvLogin.setEnabled(false);
                }
            }
        });
        mEditPaw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same 11-character phone rule, but always requires a non-empty masked
                // field.
                if (mEditPhone.getText().toString().length() >= 11 && mEditPaw.getText().toString().length() > 0) {
                    mTvLogin.setSelected(true);
                    mTvLogin.setEnabled(true);

                } else {
                    mTvLogin.setSelected(false);
                    mTvLogin.setEnabled(false);

                }

            }
        });

    }

    @Override
    public LoginPawPresenter initPresenter() {
        presenter = new LoginPawPresenter(this);
        return presenter;
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShortToast(this, message);
        // Hides the loading indicator after the toast, so a failed request does not leave it
        // showing.
        onHideLoading();
    }

    private void initView() {
        mFlClose = findViewById(R.id.fl_close);
        mFlClose.setOnClickListener(this);
        mEditPhone = findViewById(R.id.edit_phone);
        mEditPaw = findViewById(R.id.edit_paw);
        mImgPawShow = findViewById(R.id.img_pawShow);

        mTvForgetPaw = findViewById(R.id.tv_forget_paw);
        mTvForgetPaw.setOnClickListener(this);
        mTvLogin = findViewById(R.id.tv_login);
        // Starts disabled; only a watcher or a mode switch turns it on.
        mTvLogin.setEnabled(false);
        mTvLogin.setOnClickListener(this);
        mTvCodeLogin = findViewById(R.id.tv_code_login);
        mTvCodeLogin.setOnClickListener(this);
        mTvRegister = findViewById(R.id.tv_register);
        mTvRegister.setOnClickListener(this);
        mTvPawLogin = findViewById(R.id.tv_paw_login);
        mTvPawLogin.setOnClickListener(this);
        mGroupPaw = findViewById(R.id.group_paw);
        mImgPawShow.setOnClickListener(this);

        mTvLoginStaff = findViewById(R.id.tv_login_staff);
        mTvLoginStaff.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pawShow:
                // When masked, HideReturnsTransformationMethod shows the text plainly and the icon
                // is marked selected; otherwise the mask is put back.
                if (Default) {
                    mEditPaw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImgPawShow.setSelected(true);
                } else {
                    mEditPaw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImgPawShow.setSelected(false);
                }
                Default = !Default;
                break;
            case R.id.tv_paw_login:
                // Switching mode changes no text, so no watcher fires; the credentials rule is
                // applied here by hand instead.
                if (mEditPhone.getText().toString().length() >= 11 && mEditPaw.getText().toString().length() > 0) {
                    mTvLogin.setSelected(true);
                    mTvLogin.setEnabled(true);

                } else {
                    mTvLogin.setSelected(false);
                    mTvLogin.setEnabled(false);

                }
                // Shows the field group again and hides the link that leads back to this mode.
                mGroupPaw.setVisibility(View.VISIBLE);
                mTvPawLogin.setVisibility(View.GONE);
                mTvLogin.setText("登录");
                typeNext = 1;
                break;

            case R.id.tv_login:
                switch (typeNext) {
                    case 1:
                        // The phone is sent as typed, and only the masked field passes through
                        // PawUtils.desPaw.
                        presenter.LoginByPwd(mEditPhone.getText().toString(), PawUtils.desPaw(mEditPaw.getText().toString()), userType);
                        break;
                    case 2:
                        // Code mode does not ask for a code directly; it checks the phone first,
                        // and onValidateExistsUserSuccess takes the next step.
                        presenter.ValidateExistsUser(mEditPhone.getText().toString(), userType);
                        break;
                }

                break;
            case R.id.tv_code_login:
                // Code mode needs only a phone of at least 11 characters to enable the button.
                if (mEditPhone.getText().toString().length() >= 11) {
                    mTvLogin.setSelected(true);
                    mTvLogin.setEnabled(true);

                } else {
                    mTvLogin.setSelected(false);
                    mTvLogin.setEnabled(false);

                }
                mGroupPaw.setVisibility(View.GONE);
                mTvPawLogin.setVisibility(View.VISIBLE);
                // The button text changes to the code-request label, and typeNext 2 routes the
                // next tap to the existence check.
                mTvLogin.setText("获取验证码");
                typeNext = 2;

                break;
            case R.id.tv_register://跳转注册页面

                UserProtocolActivity.toActivity(this, true);
                break;
            case R.id.tv_forget_paw:
                // Passes "3", the same value as userType.
                SettingPhoneActivity.toActivity(this, "3");
                break;
            case R.id.tv_login_staff: {
                // Hands the trimmed phone and masked-field text to StaffLoginActivity as the
                // extras "phone" and "paw".
                Intent intent = new Intent(this, StaffLoginActivity.class);
                intent.putExtra("phone", mEditPhone.getText().toString().trim());
                intent.putExtra("paw", mEditPaw.getText().toString().trim());
                startActivity(intent);
            }

            break;
            default:
                break;
        }
    }

    @Override
    public void onGetSendSmsCode(BaseData<BaseMessage<LoginBean>> entityGetSmsCodeBen) {

        // The response has two status levels: 200 at the outer level and 1 at the inner level mean
        // success, and a failure at either level toasts that level's error message.
        if (entityGetSmsCodeBen.getStatus() == 200) {
            if (entityGetSmsCodeBen.getData().getStatus() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", mEditPhone.getText().toString());
                // Tells VerificationCodeActivity it came from the login flow ("1") and whether the
                // server reports the user as existing.
                bundle.putString("typeNext", "1");
                bundle.putBoolean("userExists", entityGetSmsCodeBen.getData().getBusinessData().isUserExists());
                ActivityUtils.openActivity(this, VerificationCodeActivity.class, bundle);
            } else {
                ToastUtil.showShortToast(this, entityGetSmsCodeBen.getData().getErrorMessage());
            }
        } else {
            ToastUtil.showShortToast(this, entityGetSmsCodeBen.getErrorMessage());
        }

    }

    @Override
    public void onLoginSuccess(EntityLoginBen entityLoginBen) {
        if (entityLoginBen.getStatus() == 200) {
            if (entityLoginBen.getData().getStatus() == 1) {
                // Stores the session id under file "USER", key "SessionId".
                SharedPreferencesUtil.saveString("USER", "SessionId", entityLoginBen.getData().getBusinessData().getSessionId());
                UserInfoManager.saveUserType("3");
                // Any non-zero industry type is saved as project type 1, and zero is saved as 0;
                // for example, industry type 2 gives 1.
                UserInfoManager.saveProjectType(entityLoginBen.getData().getBusinessData().getIndustryType() != 0 ? 1 : 0);
                UserInfoManager.saveBusinessId(entityLoginBen.getData().getBusinessData().getBusinessId());
                // An account status of 1 stops here with a toast; any other value continues.
                if (entityLoginBen.getData().getBusinessData().getAccountStatus() != 1) {
                    // If a reset is needed, a non-zero industry type shows a dialog that cannot be
                    // cancelled and leads to VerificationCodeActivity with "3". An industry type
                    // of zero goes straight to SettingPawActivity with typeNext "3" and "0" in the
                    // smsCode slot.
                    if (entityLoginBen.getData().getBusinessData().isNeedResetPwd()) {
                        if (entityLoginBen.getData().getBusinessData().getIndustryType() != 0) {
                            OpenStoryDialog.newInstance().setContent("美业用户首次登陆，需要重置密码").setCancel(false).setListener(() -> VerificationCodeActivity
                                    .toActivity(this, mEditPhone.getText().toString(), "3")).loadDialog(this);
                        } else {
                            SettingPawActivity.toActivity(this, "3", mEditPhone.getText().toString(), "0");
                        }
                    } else {
                        // With no reset needed, routing continues through queryStoryState from the
                        // base class.
                        queryStoryState();
                    }
                } else {
                    ToastUtil.showShortToast(this, "您的账号已注销，无法使用");
                }
            } else if (entityLoginBen.getData().getStatus() == 104) {
                NeedSetPasswordDialog.newInstance().setListener(() -> {
                    SettingPawActivity.toActivity(this, "4", mEditPhone.getText().toString(), "0");
                }).loadDialog(this);
                ToastUtil.showShortToast(this, entityLoginBen.getData().getErrorMessage());
            } else {
                ToastUtil.showShortToast(this, entityLoginBen.getData().getErrorMessage());
            }
        } else {
            ToastUtil.showShortToast(this, entityLoginBen.getErrorMessage());
        }

    }

    @Override
    public void onValidateExistsUserSuccess(BaseData<BaseMessage<String>> validateExistsUserBean) {

        // A null response or a null message ends the method silently, with no toast.
        if (validateExistsUserBean != null) {
            if (validateExistsUserBean.getStatus() == 200) {
                BaseMessage<String> message = validateExistsUserBean.getData();
                if (message != null) {
                    if (message.getStatus() == 1) {
                        String businessData = message.getBusinessData();
                        if (!TextUtils.isEmpty(businessData)) {
                            //-------------------进入登录-------------------
                            if ("1".equals(businessData)) {
                                presenter.SendSmsCodeByLogin(mEditPhone.getText().toString(), userType);
                            } else if ("0".equals(businessData)) {
                                presenter.SendSmsCodeByRegister(mEditPhone.getText().toString(), "3");
                            }
                        }
                    } else {
                        ToastUtil.showShortToast(this, message.getErrorMessage());
                    }
                }
            } else {
                ToastUtil.showShortToast(this, validateExistsUserBean.getErrorMessage());
            }

        }
    }

    @Override
    public void onRegisterSendCode(RegisterPhoneBean bean) {
        // A null bean still opens verification in registration mode ("2"), without a business id.
        if (bean == null) {
            VerificationCodeActivity.toActivity(this, mEditPhone.getText().toString(), "2");
        } else {
            // An existing user is only told by toast; otherwise the returned business id is passed
            // to verification.
            if (bean.isUserExists()) {
                ToastUtil.showShortToast(getApplicationContext(), "该手机号已经被注册");

            } else {
                VerificationCodeActivity.toActivity(this, mEditPhone.getText().toString(), "2", bean.getBusinessId());

            }
        }


    }

}
