/*
 * Sets a new password after a verification flow, with the route chosen by the typeNext extra. With
 * "2" the presenter registers the account, and onRegisterSuccess then logs in directly with
 * login() and continues through queryStoryState. With "3" the presenter resets the password,
 * unless oldShopFlag is 1, in which case setNewPassWord posts instead. With "4" setNewPassWord is
 * always used. The Next button is enabled only while the field holds at least 6 characters, and
 * every request sends the field text through PawUtils.desPaw. The extras are read in initData, and
 * the click handler uses them later.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.base.BaseLoginActivity;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.SettingPawContract;
import com.talvira.sellershop.mvp.presenter.LoginAndRegistration.SettingPawPresenter;
import com.talvira.sellershop.ui.Activity.LicAttestation.UpdateStoreActivity;
import com.talvira.sellershop.util.OkGoUtil;
import com.base.baselibrary.Util.PawUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SettingPawActivity extends BaseLoginActivity<SettingPawContract.View, SettingPawPresenter> implements View.OnClickListener, SettingPawContract.View {
    private FrameLayout flBack;
    private TextView tvBtnNext;
    private EditText editPaw;
    private ImageView imgPawShow;
    /**
     * Filled from intent extras in initData, except userType, which comes from UserInfoManager.
     */
    private String SmsCode, BusinessId, phone, typeNext, userType;
    /**
     * Matches the "4" that LoginPawActivity passes when login returns status 104.
     */
    public static final String action_set_pwd = "4";
    /**
     * Read from UserInfoManager.queryOldShopFlag; a value of 1 sends the "3" route through
     * setNewPassWord instead of the presenter.
     */
    private int oldShopFlag;

    /**
     * This overload also carries BusinessId, which the registration route ("2") sends.
     */
    public static void toActivity(Context context, String typeNext, String phone, String businessId, String smsCode) {
        context.startActivity(new Intent(context, SettingPawActivity.class).putExtra("typeNext", typeNext).putExtra("phone", phone).putExtra("SmsCode", smsCode).putExtra("BusinessId", businessId));
    }

    /**
     * Leaves BusinessId out, so getStringExtra returns null for it in initData.
     */
    public static void toActivity(Context context, String typeNext, String phone, String smsCode) {
        context.startActivity(new Intent(context, SettingPawActivity.class).putExtra("typeNext", typeNext).putExtra("phone", phone).putExtra("SmsCode", smsCode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_paw);
        initView();
        initEvent();
        // Extras are read after the listeners are attached; this works because the listeners read
        // these fields only when the user acts.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        typeNext = getIntent().getStringExtra("typeNext");
        phone = getIntent().getStringExtra("phone");
        SmsCode = getIntent().getStringExtra("SmsCode");
        BusinessId = getIntent().getStringExtra("BusinessId");
        oldShopFlag = UserInfoManager.queryOldShopFlag();
        // Uses the stored user type, which LoginPawActivity saves as "3" on login.
        userType=UserInfoManager.getUserType();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        editPaw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At least 6 characters enables Next; for example, "12345" keeps it disabled.
                if (editPaw.getText().toString().length() >= 6) {
                    tvBtnNext.setSelected(true);
                    tvBtnNext.setEnabled(true);
                } else {
                    tvBtnNext.setSelected(false);
                    tvBtnNext.setEnabled(false);
                }
            }
        });
    }

    private SettingPawPresenter presenter;

    @Override
    public SettingPawPresenter initPresenter() {
        presenter = new SettingPawPresenter(this);
        return presenter;
    }

    @Override
    public void onError(String message) {
        ToastUtil.showShortToast(this, message);
    }

    private void initView() {
        flBack = findViewById(R.id.fl_back);
        flBack.setOnClickListener(this);
        editPaw = findViewById(R.id.edit_paw);
        imgPawShow = findViewById(R.id.img_pawShow);
        tvBtnNext = findViewById(R.id.tv_btn_next);
        // Disabled until the watcher sees at least 6 characters.
        tvBtnNext.setEnabled(false);
        tvBtnNext.setOnClickListener(this);
        imgPawShow = findViewById(R.id.img_pawShow);
        imgPawShow.setOnClickListener(this);
    }

    private boolean Default = true;

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_btn_next:
                // A string switch; any typeNext outside "2", "3" and "4" makes the tap do nothing.
                switch (typeNext) {
                    case "2":
                        presenter.SettingPawByRegister(phone, SmsCode, BusinessId, PawUtils.desPaw(editPaw.getText().toString()),userType);
                        break;
                    case "3":
                        if (oldShopFlag == 1) {
                            setNewPassWord();
                        } else {
                            presenter.SettingPawByResetPassword(phone, SmsCode, PawUtils.desPaw(editPaw.getText().toString()),userType);
                        }
                        break;
                    case action_set_pwd:
                        setNewPassWord();
                        break;
                }
                break;
            case R.id.img_pawShow:
                if (Default) {
                    editPaw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPawShow.setSelected(true);
                } else {
                    editPaw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPawShow.setSelected(false);
                }
                Default = !Default;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRegisterSuccess(EntityLoginBen entityLoginBen) {
        // Only the inner status is checked; on success the same phone and field text are used to
        // log in right away.
        if (entityLoginBen.getData().getStatus() == 1) {
            login();
        } else {
            ToastUtil.showShortToast(this, entityLoginBen.getData().getErrorMessage());
        }

    }

    /**
     * Posts phone, processed field text, userType and ClientType "1". Only when both the outer
     * status (200) and the inner status (1) succeed does it store the session id, save user type
     * "3" and move on to queryStoryState.
     */
    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("Phone", phone);
        params.put("Password", PawUtils.desPaw(editPaw.getText().toString()));
        params.put("UserType", userType);
        params.put("ClientType", "1");
        OkGoUtil.doPost(this, "https://user.api.example/api/OpenAuth/LoginByPwd", params, new MainPageListener<EntityLoginBen>() {
            @Override
            public void success(EntityLoginBen loginBen) {
                if (loginBen.getStatus() == 200) {
                    if (loginBen.getData().getStatus() == 1) {
                        SharedPreferencesUtil.saveString("USER", "SessionId", loginBen.getData().getBusinessData().getSessionId());
                        UserInfoManager.saveUserType("3");
                        SettingPawActivity.this.queryStoryState();
                    } else {
                        // Failures go through error() so they share its toast.
                        error(loginBen.getData().getErrorMessage());
                    }
                } else {
                    error(loginBen.getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(SettingPawActivity.this, error);
            }

            @Override
            public void start() {
                // The loading indicator is shown when the request starts and hidden in onFinish.
                SettingPawActivity.this.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                SettingPawActivity.this.onHideLoading();
            }
        });
    }

    @Override
    public void onResetPasswordSuccess(EntityLoginBen entityLoginBen) {
        // On success it returns to LoginPawActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes
        // the activities above an existing instance in the task.
        if (entityLoginBen.getData().getStatus() == 1) {
            ToastUtil.showShortToast(this, "密码重置成功");
            Intent intent = new Intent(this, LoginPawActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            ToastUtil.showShortToast(this, entityLoginBen.getData().getErrorMessage());
        }
    }

    /**
     * 设置密码
     */
    private void setNewPassWord() {
        // The parameters are put in a fixed order in a LinkedHashMap; Step is "3", and BusinessId
        // comes from UserInfoManager rather than from the extras.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("Phone", phone);
        params.put("Password", PawUtils.desPaw(editPaw.getText().toString()));
        params.put("Step", "3");
        params.put("UserType", userType);
        params.put("BusinessId", UserInfoManager.getBusinessId());
        OkGoUtil.doPost(getClass().getSimpleName(), "https://user.api.example/api/OpenAuth/ResetPassword", params, new MainPageListener<EntityLoginBen>() {
            @Override
            public void success(EntityLoginBen loginBen) {
                if (loginBen.getData().getStatus() == 1) {
                    // error() is reused here only to toast a success message. Route "3" opens
                    // UpdateStoreActivity and finishes this screen, while route "4" closes all
                    // activities through ActivityUtils.finishAll and reopens the login screen.
                    if (typeNext.equals("3")) {
                        error("密码重置成功");
                        ActivityUtils.openActivity(SettingPawActivity.this, UpdateStoreActivity.class);
                        SettingPawActivity.this.finish();
                    } else if (typeNext.equals(action_set_pwd)) {
                        error("密码设置成功");
                        ActivityUtils.finishAll();
                        ActivityUtils.openActivity(SettingPawActivity.this, LoginPawActivity.class);
                    }

                } else {
                    error(loginBen.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(SettingPawActivity.this, error);
            }

            @Override
            public void start() {
                SettingPawActivity.this.onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                SettingPawActivity.this.onHideLoading();
            }
        });
    }


}
