/*
 * Tears down a logged-in session. deleteOldData first unbinds push aliases through PushClient and
 * logs out of chat, then clears the "USER" preferences, the application's cached shop user, all
 * notifications, the voice client and its service, and two cached goods files. init must run
 * first, because the local cleanup uses the stored application context.
 */
package com.talvira.sellershop.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.sdk.push.PushClient;
import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.voice.BaiDuVoiceClient;
import com.talvira.sellershop.voice.VoiceService;

/***
 * 用户相关操作类
 */
public class AccountClient {

    /**
     * Application context captured by init; used to cancel notifications, stop VoiceService and
     * delete the cached files.
     */
    private static Context appContext;

    public static void init(Context app) {
        appContext = app.getApplicationContext();
    }

    /**
     * 删除用户登录的相关信息
     */
    public static void deleteOldData(){
        // Both steps share one try, so an exception in the third-party release skips the local
        // cleanup and is only printed.
        try {
            releaseThirdCaller();
            releaseLocalUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放第三方信息
     */
    public static void releaseThirdCaller() {
        //解绑推送别名
        PushClient.Alias.unBindAll();
        //退出聊天登录
        NimThirdCaller.logOut();
    }


    /**
     * 释放本地用户数据
     */
    private static void releaseLocalUser() {
        SharedPreferencesUtil.clear("USER");
        SSApplication.getInstance().shopPersonBean = null;
        //清空通知栏信息
        NotificationManagerCompat from = NotificationManagerCompat.from(appContext);
        if (from != null) {
            from.cancelAll();
        }
        BaiDuVoiceClient.getInstance().reset();
        appContext.stopService(new Intent().setClass(appContext, VoiceService.class));

        Utils.deleteFile(appContext,"menu_goods");
        Utils.deleteFile(appContext,"manage_goods");
    }
}
