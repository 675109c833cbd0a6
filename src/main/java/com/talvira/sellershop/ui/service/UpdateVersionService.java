/*
 * Checks in the background whether a newer app version exists and asks for an update dialog if one
 * does. The service promotes itself to the foreground on Android O and later, like
 * GetCommonDataService but with notification id 1. On its worker thread it waits four seconds and
 * then posts a signed request with the installed version name. When the reply says an update
 * exists, it sends VersionUpdateActivity, with the force flag, download URL and remark, through
 * GlobalMessageClient. Any exception, including one from starting the service, is logged and
 * swallowed.
 */
package com.talvira.sellershop.ui.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;

import com.base.baselibrary.Util.GlobalMessageClient;
import com.base.baselibrary.Util.Md5Utils;
import com.base.baselibrary.okgo.OkGo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvira.businesssecretary.manger.BSUserManager;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.VersionBean;
import com.talvira.sellershop.download.PackageUtils;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.message.VersionUpdateActivity;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateVersionService extends IntentService {

    private static final String TAG = "UpdateVersionService";
    /**
     * Foreground notification id; GetCommonDataService uses 3 on the same channel.
     */
    private int notification_id=1;

    public UpdateVersionService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Needed because startService below launches this service with startForegroundService on O
        // and later.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationManager mManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel=new NotificationChannel("110","开店宝",
                    NotificationManager.IMPORTANCE_HIGH);
            mManager.createNotificationChannel(channel);
            Notification notification=new Notification.Builder(getApplicationContext(),"110").build();
            startForeground(notification_id,notification);
        }
    }

    public static void startService(Context context) {
        // Any failure to start the service is logged here and never reaches the caller.
        try {
            Intent intent = new Intent(context, UpdateVersionService.class);
            intent.setPackage(context.getPackageName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        //请求版本信息
        try {
            // Blocks the worker thread for four seconds before the check; any intents queued
            // meanwhile wait behind it.
            Thread.sleep(4000);
            String timestamp=Md5Utils.currentTime();
            String noncestr=Md5Utils.getRandomNumber(16);

            Map<String, Object> parames = new HashMap<>();
            // The field named VersionCode carries the version name returned by PackageUtils,
            // converted to a string.
            parames.put("VersionCode",String.valueOf(PackageUtils.getVersionName(this)));
            parames.put("PlatformType", "1");
            parames.put("AppClientType", "1");
            parames.put("Timestamp", timestamp);
            parames.put("Noncestr", noncestr);
            // Signed over the map with every field above already in place; Signature is added
            // afterward.
            String signature=Md5Utils.getSignature(timestamp,noncestr, OkGoUtil.AppSecret,parames);
            parames.put("Signature", signature);
            String result = OkGo.post("http://user.api.example/api/AppVersion/CheckAppVersion")
                    .upJson(new JSONObject(parames))
                    .headers("Authorization", UserInfoManager.getToken())
                    .headers("SessionId", UserInfoManager.getSessionId())
                    .headers("ApiVersion", BSUserManager.getApiVersion())
                    .execute().body().string();
            //获取到版本返回数据
            BaseData<BaseMessage<VersionBean>> baseData = new Gson().fromJson(result,
                    new TypeToken<BaseData<BaseMessage<VersionBean>>>(){}.getType());
            //首先判断是否请求成功
            if(baseData == null || baseData.getStatus() != 200|| baseData.getData().getStatus() != 1){
                // No dialog is shown unless the outer status is 200 and the inner status is 1.
                return;
            }
            VersionBean versionBean=baseData.getData().getBusinessData();
            // A dialog is requested only when the server flags an update, and the force flag is
            // passed on unchanged.
            if(versionBean.isIsUpdate()){
                GlobalMessageClient.sendDialog(VersionUpdateActivity.class, VersionUpdateActivity
                        .createBundle(versionBean.isIsForceUpdate(),versionBean.getURL(),versionBean.getRemark()));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
