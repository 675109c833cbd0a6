/*
 * Second screen of the login-password reset. It reads the phone and SMS code passed in by
 * toActivity, checks the two new-password fields, and posts Step 3 to the reset endpoint with the
 * processed password. On status 1 it starts AccountSecurityActivity with FLAG_ACTIVITY_CLEAR_TOP.
 * If that activity is already in the task, the reset screens above it are removed.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityLoginBen;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.OkGoUtil;
import com.base.baselibrary.Util.PawUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResetLoginPawActivity2 extends BaseSSActivity implements View.OnClickListener {

    private TextView mTvBtnNext;
    private EditText mEditPawNew1;
    private EditText mEditPawNew2;
    private String SmsCode;
    private String phone;
    private String userType;

    /**
     * The extra keys "phone" and "SmsCode" must match the ones initView reads back.
     */
    public static void toActivity(Context context, String phone, String SmsCode) {
        Intent intent = new Intent(context, ResetLoginPawActivity2.class);
        intent.putExtra("phone", phone);
        intent.putExtra("SmsCode", SmsCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login2);
        userType = UserInfoManager.getUserType();
        initView();
        initEvent();
    }

    private void initView() {
        phone = getIntent().getStringExtra("phone");
        // Both values are sent back unchanged in the Step 3 request, so the server can tie the
        // password to the verified code.
        SmsCode = getIntent().getStringExtra("SmsCode");
        mEditPawNew1 = findViewById(R.id.edit_paw_new1);
        mEditPawNew2 = findViewById(R.id.edit_paw_new2);
        mTvBtnNext = findViewById(R.id.tv_btn_next);
        mTvBtnNext.setOnClickListener(this);
        // Starts with the first password field empty.
        mEditPawNew1.setText("");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_next:
                // Checks run in order, first field empty, second field empty, then mismatch; each
                // shows a toast and stops. The match is exact string equality, so trailing spaces
                // count.
                if (mEditPawNew1.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "密码不能为空");
                } else if (mEditPawNew2.getText().toString().isEmpty()) {
                    ToastUtil.showShortToast(this, "密码不能为空");
                } else if (!mEditPawNew1.getText().toString().equals(mEditPawNew2.getText().toString())) {
                    ToastUtil.showShortToast(this, "密码不一致");
                } else {
                    netResetPaw();
                }
                break;
        }
    }

    private void netResetPaw() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("Phone", phone);
        params.put("SmsCode", SmsCode);
        // The second field's text goes through PawUtils.desPaw before sending; the fields are
        // equal at this point, so either would give the same input.
        params.put("Password", PawUtils.desPaw(mEditPawNew2.getText().toString()));
        params.put("UserType", userType);
        params.put("Step", "3");
        params.put("BusinessId", UserInfoManager.getBusinessId());
        // The response is parsed as EntityLoginBen, but only its status and error message are
        // read.
        OkGoUtil.doPost(ResetLoginPawActivity2.this, "https://user.shopapi.example/api/OpenAuth/ResetPassword", params, new MainPageListener<EntityLoginBen>() {
            @Override
            public void success(EntityLoginBen baseData) {
                if (baseData.getData().getStatus() == 1) {
                    ToastUtil.showShortToast(ResetLoginPawActivity2.this, "密码重置成功");
                    Intent intent = new Intent(ResetLoginPawActivity2.this, AccountSecurityActivity.class);
                    // CLEAR_TOP brings back an existing AccountSecurityActivity and drops both
                    // reset screens stacked above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(ResetLoginPawActivity2.this, baseData.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String error) {
                ToastUtil.showShortToast(ResetLoginPawActivity2.this, error);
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
     * No presenter; the request is made directly.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
