/*
 * Every opened popup notice leads to the same splash screen, because the title, summary and extra
 * map are all ignored.
 */
package com.talvira.sellershop.push;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.base.baselibrary.Util.ActivityUtils;
import com.talvira.sellershop.SplashActivity;

import java.util.Map;

/**
 * 系统通知栏弹窗，处理打开动作：关闭自身并打开启动页
 */

public class PopupPushActivity extends AndroidPopupActivity {

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {

        finish();

        ActivityUtils.openActivity(this, SplashActivity.class);

    }
}
