/*
 * Settings hub. It shows the current cache size, clears the cache on request, and opens the
 * account security, feedback and about screens. Logout goes through a confirmation dialog, then
 * posts to the LogOut endpoint. Whether that request succeeds or fails, it wipes local account
 * data, finishes every activity through ActivityUtils and opens the login screen.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.util.AccountClient;
import com.talvira.sellershop.util.CacheUtils;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.dialog.LogOutDialog;

/**
 * 设置界面
 */
public class SettingActivity extends BaseSSActivity implements View.OnClickListener {

    private TextView mTvBtnLogout;
    private LinearLayout mLlAccountSecurity;
    private TextView mTvCache;
    private LinearLayout mLlClearCache;
    private LinearLayout mLlFeedback;
    private LinearLayout mLlAboutUs;

    /**
     * Kept as a field so the dialog's own click listener can dismiss it; each logout tap replaces
     * it with a new instance.
     */
    private LogOutDialog logOutDialog;

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        initView();
        initData();
    }

    private void initView() {
        mTvBtnLogout = findViewById(R.id.tv_btn_logout);
        mTvBtnLogout.setOnClickListener(this);
        mLlAccountSecurity = findViewById(R.id.ll_account_security);
        mLlAccountSecurity.setOnClickListener(this);
        mTvCache = findViewById(R.id.tv_cache);
        mLlClearCache = findViewById(R.id.ll_clear_cache);
        mLlClearCache.setOnClickListener(this);
        mLlFeedback = findViewById(R.id.ll_feedback);
        mLlFeedback.setOnClickListener(this);
        mLlAboutUs = findViewById(R.id.ll_about_us);
        mLlAboutUs.setOnClickListener(this);
    }

    /**
     * Also called again after clearing the cache. Any exception from CacheUtils is printed and
     * swallowed, so the screen still opens with whatever text the label already had.
     */
    @Override
    protected void initData() {
        super.initData();
        try {
            mTvCache.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_account_security:
                AccountSecurityActivity.toActivity(this);
                break;
            case R.id.ll_clear_cache:
                // The size is refreshed through initData only when clearAllCache returns true. On
                // false, no toast is shown and the old size stays.
                if (CacheUtils.clearAllCache(this)) {
                    ToastUtil.showShortToast(this, "清空缓存成功");
                    initData();
                }
                break;
            case R.id.ll_feedback:
                FeedBackActivity.toActivity(this);
                break;
            case R.id.ll_about_us:
                AboutUSActivity.toActivity(this);
                break;
            case R.id.tv_btn_logout:
                logOutDialog = LogOutDialog.newInstance()
                        .setListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the confirm button starts the logout request. Every click
                                // that reaches this listener dismisses the dialog, so cancel
                                // simply closes it.
                                if (view.getId() == R.id.tv_btn_confirm) {
                                    netLogOut();
                                }
                                logOutDialog.dismiss();
                            }
                        });
                logOutDialog.show(getSupportFragmentManager(), SettingActivity.class.getSimpleName());
                break;
        }
    }

    private void netLogOut() {

        // Posts with no form parameters.
        OkGoUtil.doPost(this, "https://user.shop.example/api/OpenAuth/LogOut", null, new MainPageListener<EntityBaseData>() {
            @Override
            public void start() {
                 onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void success(EntityBaseData data) {
                // Local logout runs whatever the response contains.
                logout();
            }

            @Override
            public void error(String errorMessage) {
                // A network or server failure still logs out locally, so the user is never left
                // signed in because the request failed.
                logout();
            }

            @Override
            public void onFinish() {
                 onHideLoading();
            }
        });
    }

    /**
     * Local data is deleted first, then the activity stack is finished, then the login screen is
     * started. A finishing activity can still act as the context that starts another activity.
     */
    private void logout() {
        //清除本地数据
        AccountClient.deleteOldData();
        ActivityUtils.finishAll();
        LoginPawActivity.toActivity(SettingActivity.this);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


}
