/*
 * Verifies an SMS code for a phone number in one of three flows chosen by the typeNext extra: "1"
 * logs in by code, "2" checks the code before registration, and "3" checks it before a password
 * reset. onCreate reads the extras, binds the views (the button label depends on the flow) and
 * attaches the input listener. It then starts a 60-second resend countdown and, only when the
 * stored project type is 1, requests a code at once. The next button calls the presenter method
 * for the current flow, and the presenter reports back through the callback methods at the end.
 * Each callback checks an outer status of 200 and then an inner data status of 1 before acting.
 * The single timer field is restarted on each successful send and cancelled on back and on
 * destroy.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.talvira.sellershop.R;
import com.talvira.sellershop.base.BaseLoginActivity;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.mvp.contract.LoginAndRegistration.VerificationCodeContract;
import com.talvira.sellershop.mvp.presenter.LoginAndRegistration.VerificationCodePresenter;
import com.talvira.sellershop.view.VerifyCodeView;
import com.talvira.sellershop.view.dialog.OpenStoryDialog;

public class VerificationCodeActivity extends BaseLoginActivity<VerificationCodeContract.View, VerificationCodePresenter> implements View.OnClickListener, VerificationCodeContract.View {

    private FrameLayout flBack;//返回
    private TextView tvPhone;//手机号
    private TextView tvTime;//验证码有效时间
    private VerifyCodeView verifyCodeView;//验证码框
    private TextView tvBtnNext;//下一步
    private TextView tvProtocol;//用户使用协议
    private LinearLayout llProtocol;//用户协议布局

    /**
     * Both come from the extras; BusinessId is null when the three-argument toActivity is used,
     * and it is only sent to the presenter in flow "2" and passed on to SettingPawActivity.
     */
    private String phone, BusinessId;//部分传参
    private String typeNext;//1:验证码登录 2：校验后注册，返回凭证，填写信息注册 3：重置密码
    private String userType;
    private VerificationCodePresenter presenter;
    private CountDownTimer timer;
    /**
     * Number of digits required; invalidContent compares the entry length against it, so it has to
     * agree with the maximum set on verifyCodeView.
     */
    private int count = 6;//验证码个数

    /**
     * @param context
     * @param phone   手机号
     * @param flag    使用类型  1:验证码登录 2：校验后注册，返回凭证，填写信息注册 3：重置密码
     */
    public static void toActivity(Context context, String phone, String flag) {
        toActivity(context, phone, flag, null);
    }

    /**
     * @param context
     * @param phone
     * @param flag
     * @param BusinessId 商家ID
     */
    public static void toActivity(Context context, String phone, String flag, String BusinessId) {
        // These keys must match the ones receiverIntent checks; "userExists", read in initView, is
        // not set here, so Bundle.getBoolean returns its default of false for activities opened
        // this way.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("typeNext", flag);
        bundle.putString("BusinessId", BusinessId);
        ActivityUtils.openActivity(context, VerificationCodeActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        // receiverIntent has to run before initView, because initView switches on typeNext, and a
        // switch on a null String throws a NullPointerException.
        receiverIntent();
        initView();
        initEvent();
        initData();
    }

    private void receiverIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("typeNext")) {
            typeNext = bundle.getString("typeNext");
        }
        if (bundle.containsKey("phone")) {
            phone = bundle.getString("phone");
        }
        if (bundle.containsKey("BusinessId")) {
            BusinessId = bundle.getString("BusinessId");
        }
        // userType comes from stored user info rather than the extras and is sent with the login
        // and reset requests.
        userType = UserInfoManager.getUserType();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initEvent() {
        //陪测试测试环境，验证码位数，验证码默认为5位
        if (("http://users.example/api/OpenAuthV2/Register".contains("192.168.1.240") ||
                "http://users.example/api/OpenAuthV2/Register".contains("usersapi.uat.example"))
                && "2".equals(typeNext)) {
            // count and the view's maximum are changed together so that invalidContent and the
            // input view agree on when the code is complete.
            count = 5;
            verifyCodeView.setMAX(5);
        }
        //验证码输入判断
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                tvBtnNext.setSelected(true);
                tvBtnNext.setEnabled(true);
            }

            @Override
            public void invalidContent() {
                // Disables the button only while fewer than count digits are entered, so a full
                // entry keeps it enabled.
                if (verifyCodeView.getEditText().getText().toString().length() < count) {
                    tvBtnNext.setSelected(false);
                    tvBtnNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    public VerificationCodePresenter initPresenter() {
        presenter = new VerificationCodePresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        super.initData();
        tvPhone.setText(phone);
        // The countdown starts before any request is made, so the resend label stays disabled for
        // the first 60 seconds even when the project type is not 1 and no code is sent here.
        Countdown();
        if (1 == UserInfoManager.getProjectType()) sendSmsCode();
    }

    private void sendSmsCode() {
        // A typeNext other than "1", "2" or "3" matches no case, so no request is made.
        switch (typeNext) {
            case "1"://用户验证码登录
                presenter.SendSmsCodeByLogin(phone, userType);
                break;
            case "2"://用户注册前，验证码发送
                presenter.SendSmsCodeByTLBindPhone(phone, BusinessId);
                break;
            case "3"://忘记密码，验证码发送
                presenter.SendSmsCodeByResetPassword(phone, userType);
                break;
        }
    }

    private void initView() {
        flBack = findViewById(R.id.fl_back);
        flBack.setOnClickListener(this);
        tvPhone = findViewById(R.id.tv_phone);
        tvTime = findViewById(R.id.tv_time);
        tvTime.setOnClickListener(this);
        verifyCodeView = findViewById(R.id.VerifyCodeView);
        tvBtnNext = findViewById(R.id.tv_btn_next);
        tvProtocol = findViewById(R.id.tv_protocol);
        tvProtocol.setOnClickListener(this);
        llProtocol = findViewById(R.id.ll_protocol);
        tvBtnNext.setOnClickListener(this);
        switch (typeNext) {
            case "1":
                // With the key absent this is false, which gives the "注册/登录" label and leaves the
                // protocol row visible.
                boolean userExists = getIntent().getExtras().getBoolean("userExists");
                if (userExists) {
                    tvBtnNext.setText("登录");
                    llProtocol.setVisibility(View.GONE);
                } else {
                    tvBtnNext.setText("注册/登录");
                }
                break;
            case "2":
                tvBtnNext.setText("注册");
                break;
            case "3":
                tvBtnNext.setText("下一步");
                llProtocol.setVisibility(View.GONE);
                break;
        }
        // The button stays disabled until inputComplete fires.
        tvBtnNext.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                if (timer != null) timer.cancel();
                break;
            case R.id.tv_time://发送验证码
                // tvTime is enabled only after the countdown finishes, so this runs only once 60
                // seconds have passed; the countdown restarts only when onGetSendSmsCode reports
                // success.
                sendSmsCode();
                break;
            case R.id.tv_btn_next:
                switch (typeNext) {
                    case "1"://登录
                        presenter.LoginBySmsCode(phone, verifyCodeView.getEditContent(), userType);
                        break;
                    case "2"://注册
                        presenter.RegisterVerifySmsCode(phone, BusinessId, verifyCodeView.getEditContent(), userType);
                        break;
                    case "3"://重置密码
                        presenter.ResetPasswordVerifySmsCode(phone, verifyCodeView.getEditContent(), userType);
                        break;
                }
                break;
            case R.id.tv_protocol://用户使用协议
                UserProtocolActivity.toActivity(this, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }

    private void Countdown() {
        // Cancelling any running timer keeps two timers from writing to the same label.
        if (timer != null) timer.cancel();
        // Runs 60000 ms with a tick every 1000 ms; onTick shows the whole seconds left by integer
        // division, so 59400 ms remaining is shown as "59秒".
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long l) {
                tvTime.setText(l / 1000 + "秒");
                tvTime.setTextColor(Color.parseColor("#BBBBBB"));
                tvTime.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvTime.setText("重发验证码");
                tvTime.setEnabled(true);
                tvTime.setTextColor(Color.parseColor("#198AEA"));
            }
        }.start();
    }

    //--------------------------------接口返回方法重写-------------------------------------------------------------------------
    @Override
    public void onError(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void onGetSendSmsCode(EntityBaseData userInfo) {
        // The outer status 200 is the transport result and the inner data status 1 is the business
        // result; each level shows its own error message.
        if (userInfo.getStatus() == 200) {
            if (userInfo.getData().getStatus() == 1) {
                Countdown();
                ToastUtil.showShortToast(this, "验证码发送成功");
            } else
                ToastUtil.showShortToast(this, userInfo.getData().getErrorMessage());
        } else
            ToastUtil.showShortToast(this, userInfo.getErrorMessage());
    }

    @Override
    public void onLoginBySmsCodeSuccess(EntityLoginBen loginBen) {
        if (loginBen.getStatus() == 200) {
            if (loginBen.getData().getStatus() == 1) {
                // The session, login type, reset flag, business ID and project type are saved
                // before the account status is checked, so they are written even for a cancelled
                // account.
                SharedPreferencesUtil.saveString("USER", "SessionId",
                        loginBen.getData().getBusinessData().getSessionId());//保存session
                UserInfoManager.saveUserType("3");//保存登录方式
                UserInfoManager.saveSetOrResetPSW(loginBen.getData().getBusinessData().isNeedResetPwd());//保存是否需要重置密码标识
                UserInfoManager.saveBusinessId(loginBen.getData().getBusinessData().getBusinessId());
                // An industry type of 0 maps to project type 0, and any other value maps to 1.
                UserInfoManager.saveProjectType(loginBen.getData().getBusinessData().getIndustryType() == 0 ? 0 : 1);
                if (loginBen.getData().getBusinessData().getAccountStatus() != 1) {//1:注销帐号
                    int shopFlag = loginBen.getData().getBusinessData().getOldShopFlag();
                    UserInfoManager.saveOldShopFlag(shopFlag);
                    // For any other shop flag the value is saved and nothing more happens.
                    switch (shopFlag) {
                        case 0://没有老项目权限，新用户
                            if (loginBen.getData().getBusinessData().getIndustryType() != 0) {
                                // The dialog cannot be cancelled; confirming reopens this activity
                                // in flow "3" for the same phone with a null BusinessId.
                                OpenStoryDialog.newInstance().setContent("美业用户首次登陆，需要重置密码").setCancel(false)
                                        .setListener(() -> toActivity(this, phone, "3")).loadDialog(this);
                            } else {
                                queryStoryState();
                            }
                            break;
                        case 1://老账号登录，需要时先设置密码
                            if (loginBen.getData().getBusinessData().isNeedResetPwd()) {//第一次登入重置密码
                                SettingPawActivity.toActivity(this, "3", phone, "0");
                            } else {
                                queryStoryState();
                            }
                            break;
                    }
                } else {
                    ToastUtil.showShortToast(this, "您的账号已注销，无法使用");
                }
            } else {
                ToastUtil.showShortToast(this, loginBen.getData().getErrorMessage());
            }
        } else {
            ToastUtil.showShortToast(this, loginBen.getErrorMessage());
        }
    }

    @Override
    public void onVerifySmsCodeSuccess(EntityBaseData bindMobileCode) {
        if (bindMobileCode.getStatus() != 200) {
            ToastUtil.showShortToast(this, bindMobileCode.getErrorMessage());
            return;
        }
        if (bindMobileCode.getData().getStatus() == 1) {//设置密码
            // Passes the flow, phone, business ID and the entered code, so the next screen can
            // finish registration or the reset.
            SettingPawActivity.toActivity(this, typeNext, phone, BusinessId, verifyCodeView.getEditContent());
        } else {
            ToastUtil.showShortToast(this, bindMobileCode.getData().getErrorMessage());
        }
    }
}
