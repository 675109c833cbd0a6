/*
 * Shows the seller registration agreement in a WebFragment whose URL comes from the application's
 * BaseConfigBean. The "isShowBtn" extra decides whether a refuse/consent bar is shown; when it is,
 * the back icon is hidden. Refusing closes the screen, and consenting closes it and opens
 * SettingPhoneActivity in registration mode "2". If the configured URL is missing, a failure toast
 * is shown and the screen proceeds as if the user had consented.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.bean.BaseConfigBean;
import com.talvira.sellershop.ui.Fragment.WebFragment;
import com.talvira.sellershop.view.TitleToolbar;

public class UserProtocolActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleToolbar titleToolbar;
    private boolean isShow;
    private RelativeLayout user_protocol_bottom_layout;

    public static void toActivity(Context context, boolean isShowBtn) {
        context.startActivity(new Intent(context, UserProtocolActivity.class).putExtra("isShowBtn", isShowBtn));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protocol);
        receiverIntent();
        initView();
    }

    /**
     * The extra defaults to false, so callers that omit it get a read-only view without the button
     * bar.
     */
    private void receiverIntent() {
        isShow = getIntent().getBooleanExtra("isShowBtn", false);
    }

    private void initView() {
        titleToolbar = findViewById(R.id.user_protocol_title_layout);
        titleToolbar.setTitle("用户注册协议");
        user_protocol_bottom_layout = findViewById(R.id.user_protocol_bottom_layout);
        if (isShow) {
            user_protocol_bottom_layout.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_refuse).setOnClickListener(this);
            findViewById(R.id.tv_consent).setOnClickListener(this);
            // With the bar shown, the back icon is hidden so the screen is left through refuse or
            // consent.
            titleToolbar.showBackIcon(false);
        } else {
            user_protocol_bottom_layout.setVisibility(View.GONE);
        }

        try {
            BaseConfigBean baseConfigBean = SSApplication.getInstance().baseConfigBean;
            // A null config or an empty URL leads straight into the consent branch. That branch
            // finishes this screen and opens phone registration without showing any agreement.
            if (baseConfigBean == null || TextUtils.isEmpty(baseConfigBean.getRegisterSellersProtocolUrl())) {
                ToastUtil.showShortToast(getApplicationContext(), "获取注册协议失败");
                onClick(findViewById(R.id.tv_consent));
                return;
            }
            String registerSellersProtocolUrl = SSApplication.getInstance().baseConfigBean.getRegisterSellersProtocolUrl();
            // commitAllowingStateLoss lets the fragment be added even if the activity state has
            // already been saved. Any exception here is only printed, and the content area stays
            // empty.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.user_protocol_content_layout, WebFragment.create(registerSellersProtocolUrl), WebFragment.TAG)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refuse: {
                finish();
            }
            break;
            case R.id.tv_consent: {
                // finish is called before the next screen is started, so this screen is not kept
                // under SettingPhoneActivity.
                finish();
                SettingPhoneActivity.toActivity(this, "2");
            }
            break;
        }
    }
}
