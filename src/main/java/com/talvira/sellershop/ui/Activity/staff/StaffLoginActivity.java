/*
 * Staff login screen: the login button is enabled only while the phone field holds at least 11
 * characters and the password is non-empty, and a tap sends the phone and the
 * PawUtils.desPaw-encoded password with user type "7" through LoginPawPresenter. The presenter
 * answers in onLoginSuccess, which on status 1 stores session and project data, then routes either
 * to a password-reset flow or clears the activity stack and opens StaffActivity. Both fields can
 * be prefilled from the intent extras "phone" and "paw".
 */
package com.talvira.sellershop.ui.Activity.staff;

import android.content.Context;
import android.os.Bundle;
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
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.bean.LoginBean;
import com.talvira.sellershop.bean.RegisterPhoneBean;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.LoginPawContract;
import com.talvira.sellershop.mvp.presenter.LoginAndRegistration.LoginPawPresenter;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.VerificationCodeActivity;
import com.talvira.sellershop.ui.service.GetCommonDataService;
import com.base.baselibrary.Util.PawUtils;
import com.talvira.sellershop.view.dialog.OpenStoryDialog;

public class StaffLoginActivity extends BaseSSActivity<LoginPawContract.View, LoginPawPresenter> implements View.OnClickListener, LoginPawContract.View {
    private EditText mEditPhone;
    private EditText mEditPaw;
    private ImageView mImgPawShow;
    private TextView mTvLogin;
    private TextView mTvLoginShop;
    private FrameLayout mFlClose;
    /**
     * Same instance returned from initPresenter, kept here so the login click can call LoginByPwd.
     */
    private LoginPawPresenter presenter;
    /**
     * 密码显示
     */
    private boolean Default =true;

    public static void toActivity(Context context){
        ActivityUtils.openActivity(context,StaffLoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_login);
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public LoginPawPresenter initPresenter() {
        presenter = new LoginPawPresenter(this);
        return presenter;
    }

    private void initView() {
        mEditPhone = findViewById(R.id.edit_phone);
        mEditPaw = findViewById(R.id.edit_paw);
        mImgPawShow = findViewById(R.id.img_pawShow);
        mImgPawShow.setOnClickListener(this);
        mTvLogin = findViewById(R.id.tv_login);
        mTvLogin.setOnClickListener(this);
        mTvLoginShop = findViewById(R.id.tv_login_shop);
        mTvLoginShop.setOnClickListener(this);
        mFlClose = findViewById(R.id.fl_close);
        mFlClose.setOnClickListener(this);
        // Prefill happens in initView before initEvent attaches the watchers, so it does not
        // update the login button state until the next edit.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            mEditPhone.setText(getIntent().getStringExtra("phone"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("paw"))) {
            mEditPaw.setText(getIntent().getStringExtra("paw"));
        }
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
                // Example: an 11-character phone with a 1-character password enables the button; a
                // 10-character phone disables it. The password watcher repeats this check because
                // editing either field can change the outcome.
                if (mEditPhone.getText().toString().length() >= 11 && mEditPaw.getText().toString().length() > 0) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_close:
                finish();
                break;
            case R.id.img_pawShow:
                    // Switches between plain and password transformation; the icon's selected
                    // state mirrors the visible state.
                    if (Default){
                    mEditPaw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImgPawShow.setSelected(true);
                    }else{
                    // 密码不可见
                    mEditPaw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImgPawShow.setSelected(false);
                    }
                Default = !Default;
                break;
            case R.id.tv_login:
                // The password is encoded with PawUtils.desPaw before sending, and "7" matches the
                // user type saved on success.
                presenter.LoginByPwd(mEditPhone.getText().toString(), PawUtils.desPaw(mEditPaw.getText().toString()), "7");
                break;
            case R.id.tv_login_shop:
                finish();
                break;
        }
    }

    @Override
    public void onLoginSuccess(EntityLoginBen baseData) {
        // Any status other than 1 shows the server's error message and stays on this screen.
        if(baseData.getData().getStatus() == 1){
            UserInfoManager.saveUserType("7");
            UserInfoManager.saveBusinessId(baseData.getData().getBusinessData().getBusinessId());
            SharedPreferencesUtil.saveString("USER","SessionId",baseData.getData().getBusinessData().getSessionId());
            // Industry type 0 maps to project type 0 and any other value to 1; for example
            // industry type 3 stores 1, which makes StaffActivity show its pedicure layout.
            UserInfoManager.saveProjectType(baseData.getData().getBusinessData().getIndustryType() == 0 ? 0 : 1);
            // A required reset sends non-zero industry types through a non-cancellable dialog to
            // code verification with "3", and industry type 0 to SettingPawStaffActivity with the
            // encoded password and phone.
            if (baseData.getData().getBusinessData().isNeedResetPwd()){
                if (baseData.getData().getBusinessData().getIndustryType() != 0){
                    OpenStoryDialog.newInstance().setContent("美业用户首次登陆，需要重置密码").setCancel(false).setListener(()->{
                        VerificationCodeActivity.toActivity(this,mEditPhone.getText().toString(),"3");
                    }).loadDialog(this);
                }else{
                    SettingPawStaffActivity.toActivity(this,PawUtils.desPaw(mEditPaw.getText().toString()),mEditPhone.getText().toString());
                }
            }else{
                // Every open activity is finished before the data service starts and StaffActivity
                // opens, so back does not return to login.
                ActivityUtils.finishAll();
                GetCommonDataService.startService(this);
                ActivityUtils.openActivity(this,StaffActivity.class);
            }
        }else{
            ToastUtil.showShortToast(this,baseData.getData().getErrorMessage());
        }
    }

    /**
     * Part of LoginPawContract.View; this screen does not act on these callbacks.
     */
    @Override
    public void onGetSendSmsCode(BaseData<BaseMessage<LoginBean>> baseData) {

    }

    @Override
    public void onRegisterSendCode(RegisterPhoneBean registerPhoneBean) {

    }

    @Override
    public void onValidateExistsUserSuccess(BaseData<BaseMessage<String>> baseData) {

    }
}
