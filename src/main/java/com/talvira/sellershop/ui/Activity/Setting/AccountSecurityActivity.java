/*
 * Shows the account's phone number and labels each of the login and payment password rows as "set"
 * or "reset" from stored user state. Taps go to the matching screen: the two "set" screens open
 * for a result, the "reset" screens open without one. On RESULT_OK from a set screen,
 * onActivityResult switches that row's label to "reset". project_type, read once in onCreate,
 * chooses the title and whether a logout button is shown. When it is 0, onResume also starts
 * GetCommonDataService.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.StringUtils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.service.GetCommonDataService;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.LogOutDialog;

/**
 * 系统设置
 */
public class AccountSecurityActivity extends BaseSSActivity implements View.OnClickListener {

    /**
     * Request codes for the two set screens, matched again in onActivityResult.
     */
    private final int request_set_pay_psw = 2;
    private final int request_set_login_psw = 3;

    private TextView mTvPhone,mTvPawLogin,mTvPayPaw;
    private LinearLayout mLlPawLogin,mLlPawPay;

    /**
     * Read once per creation; 0 takes the account security variant and any other value the
     * settings variant with logout.
     */
    private int project_type;

    public static void toActivity(Context context){
        context.startActivity(new Intent(context, AccountSecurityActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        project_type = UserInfoManager.getProjectType();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a set-password screen.
        if(project_type == 0) {
            GetCommonDataService.startService(this);
        }
    }

    private void initView() {
        TitleToolbar titlebar = findViewById(R.id.account_security_title_bar);
        mTvPhone = findViewById(R.id.tv_phone);
        String mobile = UserInfoManager.getPhoneTel();
        mTvPhone.setText(StringUtils.phoneEncrypt(mobile));

        mLlPawLogin = findViewById(R.id.ll_paw_login);
        mLlPawLogin.setOnClickListener(this);
        mLlPawPay = findViewById(R.id.ll_paw_pay);
        mLlPawPay.setOnClickListener(this);

        mTvPawLogin= findViewById(R.id.tv_paw_login);
        mTvPayPaw= findViewById(R.id.tv_pay_paw);

        // A true flag selects the set label here and the set screen in onClick.
        if (UserInfoManager.querySetOrResetPSW()){
            mTvPawLogin.setText("设置登录密码");
        }else {
            mTvPawLogin.setText("重置登录密码");
        }

        // A payment password status of 0 means set; any other value shows reset.
        if(SSApplication.getInstance().shopPersonBean.getPayPsswordStatus() == 0)
        {
            mTvPayPaw.setText("设置支付密码");
        }
        else
        {
            mTvPayPaw.setText("重置支付密码");
        }

        if(project_type == 0) {
            titlebar.setTitle("账户安全");
        }else {
            titlebar.setTitle("设置");
            TextView tv_btn_logout = findViewById(R.id.tv_btn_logout);
            tv_btn_logout.setVisibility(View.VISIBLE);
            tv_btn_logout.setOnClickListener(v -> {
                LogOutDialog.newInstance().loadDialog(this);
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case request_set_pay_psw:
                if (resultCode == RESULT_OK){
                    try {
                        // Updating the shared bean keeps the status in step with the new label; if
                        // the bean access throws, the exception is printed and the label stays
                        // unchanged.
                        SSApplication.getInstance().shopPersonBean.setPayPsswordStatus(1);
                        mTvPayPaw.setText("重置支付密码");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case request_set_login_psw:
                if (resultCode == RESULT_OK){
                    mTvPawLogin.setText("重置登录密码");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.ll_paw_login:
                // This branch follows the stored flag, not the label text.
                if (UserInfoManager.querySetOrResetPSW()){
                    intent = new Intent(this,SetLoginPawActivity.class);
                    startActivityForResult(intent,request_set_login_psw);
                }else {
                    ResetLoginPawActivity1.toActivity(this);
                }
                break;
            case R.id.ll_paw_pay:
                // This branch follows the current label text, so it must match the exact string
                // set at creation or after a successful set.
                if("设置支付密码".equals(mTvPayPaw.getText().toString()))
                {
                    intent = new Intent(this,SetPayPawActivity.class);
                    startActivityForResult(intent,request_set_pay_psw);
                }
                else
                {
                    ResetPayPawActivity1.toActivity(this);
                }
                break;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
