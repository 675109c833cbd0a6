/*
 * Wraps a cloud push SDK behind a single static instance that applications drive through two
 * builders: Config collects channel, SDK key and vendor options and hands them to the instance's
 * init, and Alias binds, unbinds or locally stores account aliases. Init must run first, because
 * until then pushService is null and bindAlias and unbindAlias return without acting.
 * Initialization creates the notification channel, starts the SDK, registers with it and then
 * registers the optional vendor channels. A successful registration comes back through
 * ResultCallBack, which for the "parse" action clears aliases once per install, tracked by a
 * SharedPreferences flag.
 */
package com.base.baselibrary.sdk.push;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.base.baselibrary.Util.ProcessUtils;
import com.base.baselibrary.manager.UserInfoManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PushClient {

    private static final String TAG = "PushClient";

    /**
     * Created eagerly so the static builders and callbacks can always reach it; all push state
     * lives on this one object.
     */
    private static PushClient instance = new PushClient();

    private PushClient() {

    }

    /**
     * Set before register is called so that the "parse" success callback can read it in
     * deleteOldVersionData.
     */
    private Context appContext;

    /**
     * Null until init runs; bindAlias and unbindAlias test it and quietly do nothing while it is
     * null.
     */
    private CloudPushService pushService;

    /**
     * Each call returns a fresh builder, so settings from an earlier Config never carry into a
     * later one.
     */
    public static Config config() {
        return new Config();
    }

    public static Alias alias() {
        return new Alias();
    }

    /**
     * Setters write into the two private holder objects and return this so calls can be chained,
     * ending with init.
     */
    public static final class Config {
        private ThirdPushConfig thirdPushConfig = new ThirdPushConfig();
        private AliYunPushConfig aliYunPushConfig = new AliYunPushConfig();

        private Config() {

        }

        public Config setChannelId(String channel_id) {
            aliYunPushConfig.channel_id = channel_id;
            return this;
        }

        public Config setName(String name) {
            aliYunPushConfig.name = name;
            return this;
        }

        public Config setDescription(String description) {
            aliYunPushConfig.description = description;
            return this;
        }

        public Config setAppKey(String appKey) {
            aliYunPushConfig.appKey = appKey;
            return this;
        }

        public Config setAppSecret(String appSecret) {
            aliYunPushConfig.appSecret = appSecret;
            return this;
        }

        public Config setOpenMi(boolean openMi) {
            thirdPushConfig.openMi = openMi;
            return this;
        }

        public Config setOpenHuaWei(boolean openHuaWei) {
            thirdPushConfig.openHuaWei = openHuaWei;
            return this;
        }

        public Config setMiAppId(String mi_app_id) {
            this.thirdPushConfig.mi_app_id = mi_app_id;
            return this;
        }

        public Config setMiAppKey(String mi_app_key) {
            this.thirdPushConfig.mi_app_key = mi_app_key;
            return this;
        }

        /**
         * Delegates to the singleton; a second call after setup has no effect because init skips
         * its body once pushService is set.
         */
        public void init(Application application) {
            instance.init(this, application);
        }
    }

    private void init(Config config, Application application) {
        Log.i(TAG, " Push parse ," + "当前进程名： " + ProcessUtils.getCurrentProcessName(application));
        // The null check makes setup run once, and the channel is created before the SDK is
        // started and registered.
        if (pushService == null) {
            createNotificationChannel(config, application);
            PushServiceFactory.init(application);
            pushService = PushServiceFactory.getCloudPushService();
            appContext = application.getApplicationContext();
            // The "parse" label marks this callback as the one that triggers deleteOldVersionData
            // on success.
            pushService.register(application, config.aliYunPushConfig.appKey, config.aliYunPushConfig.appSecret, new ResultCallBack("parse"));
            registerThirdPush(config, application);
        }
    }

    /***
     * 注册第三方厂家的 SDK
     */
    private static void registerThirdPush(Config config, Application application) {
        if (config.thirdPushConfig == null) return;
        // Each vendor registration sits in its own try block, so an exception from the
        // MiPushRegister call does not stop HuaWeiRegister from running.
        try {
            if (config.thirdPushConfig.openMi) {
                MiPushRegister.register(application, config.thirdPushConfig.mi_app_id, config.thirdPushConfig.mi_app_key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (config.thirdPushConfig.openHuaWei) {
                HuaWeiRegister.register(application);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除旧的别名缓存
     */
    private void deleteOldVersionData(Context context) {
        try {
            SharedPreferences deviceSharedPreferences = context.getSharedPreferences("version", 0);
            // Defaults to true, so a fresh install or cleared app data reads the flag as unset.
            boolean first_install = deviceSharedPreferences.getBoolean("first_install", true);
            if (first_install) {
                if (pushService != null) {
                    // Passes a null alias, the same argument unbindAllAlias uses to remove every
                    // alias; commit writes the flag synchronously so the cleanup happens only
                    // once.
                    pushService.removeAlias(null, new ResultCallBack(" removeAlias "));
                    deviceSharedPreferences.edit().putBoolean("first_install", false).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定别名
     *
     * @param target 用户
     */
    public void bindAlias(String target) {
        if (pushService != null) {
            // Before init this does nothing; the outcome of addAlias is only logged by
            // ResultCallBack.
            Log.i(TAG, "绑定别名 " + target);
            pushService.addAlias(target, new ResultCallBack("bindAlias " + target));
        }
    }

    /**
     * 移除全部别名
     */
    public void unbindAllAlias() {

        // Locally stored aliases are removed one by one first, then a null alias is passed to
        // remove all; each step has its own try, so an exception in the first still lets the
        // second run.
        try {
            /*****删除历史缓存的数据*****/
            removeOldData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*直接移除全部*/
        try {
            pushService.removeAlias(null, new ResultCallBack("all unBindAlias"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除本地缓存的别名
     */
    private void removeOldData() {
        try {
            Set<String> queryAll_Alias = Alias.queryAll();
            // Returns early when nothing is stored, leaving the local store untouched.
            if (queryAll_Alias == null || queryAll_Alias.size() == 0) return;
            for (String alias : queryAll_Alias) {
                pushService.removeAlias(alias, new ResultCallBack("unbindAlias " + alias));
            }
            // Reached only after every removal call returned without throwing; if one throws, the
            // stored set is kept.
            Alias.clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除某个别名
     *
     * @param target 用户
     */
    public void unbindAlias(String target) {
        // Unlike Alias.unbind, this does not reject an empty target itself.
        if (pushService != null) {
            pushService.removeAlias(target, new ResultCallBack("unbindAlias"));
        }
    }

    /**
     * Both flags default to false, so vendor registration only happens when a setter turns it on.
     */
    private static final class ThirdPushConfig {
        private boolean openMi;
        private boolean openHuaWei;
        private String mi_app_id;
        private String mi_app_key;

    }

    /**
     * channel_id, name and description feed the Android notification channel; appKey and appSecret
     * are passed to register.
     */
    private static final class AliYunPushConfig {
        private String appKey;
        private String appSecret;

        private String channel_id;//渠道ID
        private String name;//渠道名
        private String description;//渠道描述
    }

    public static final class Alias {

        private String alias;

        private Alias() {
        }

        public Alias setAlias(String alias) {
            this.alias = alias;
            return this;
        }

        public void bind() {
            // TextUtils.isEmpty rejects both null and "", so an Alias built without setAlias does
            // nothing.
            if (TextUtils.isEmpty(alias)) return;
            instance.bindAlias(alias);
        }

        public void unbind() {
            if (TextUtils.isEmpty(alias)) return;
            instance.unbindAlias(alias);
        }

        public static void unBindAll() {
            instance.unbindAllAlias();
        }

        /**
         * Copies the list into a HashSet before saving, so duplicates collapse: ["a", "a", "b"] is
         * stored as {"a", "b"}. Saving does not bind; these are the aliases removeOldData later
         * removes one by one.
         */
        public static void saveAll(List<String> aliasList) {
            Set<String> saveAll = new HashSet<>();
            for (String alias : aliasList) {
                saveAll.add(alias);
            }
            UserInfoManager.saveAlias(saveAll);
        }

        public static Set<String> queryAll() {
            return UserInfoManager.queryAlias();
        }

        public static void clearAll() {
            UserInfoManager.clearAlias();
        }
    }

    /**
     * The action string is only a log label, except the exact value "parse", which init passes for
     * registration.
     */
    private static class ResultCallBack implements CommonCallback {

        private String action;

        public ResultCallBack(String action) {
            this.action = action;
        }

        @Override
        public void onSuccess(String s) {
            // Compared by string equality, so only the label passed from init matches; labels such
            // as "bindAlias x" never do.
            if ("parse".equals(action)) {
                instance.deleteOldVersionData(instance.appContext);
            }
            Log.i(TAG, action + " success");
        }

        @Override
        public void onFailed(String s, String s1) {
            Log.i(TAG, action + " failed -- errorCode:" + s + " -- errorMessage:" + s1);
        }
    }

    /**
     * 创建通知通道
     *
     * @param context 上下文对象
     */
    private void createNotificationChannel(Config config, Context context) {
        // 创建 NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            /**通知管理器*/
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Reached only on Android 8.0 (API 26) and above, the first version with notification
            // channels; the values come straight from Config.
            String channel_id = config.aliYunPushConfig.channel_id;//渠道ID
            String channel_name = config.aliYunPushConfig.name;//渠道名
            String channel_description = config.aliYunPushConfig.description;//渠道描述

            // IMPORTANCE_HIGH lets notifications on this channel make sound and show as heads-up;
            // Android keeps a channel's importance, lights and vibration after first creation, so
            // changing them here only takes effect under a new channel id or after the app's data
            // is cleared.
            NotificationChannel notificationChannel = new NotificationChannel(channel_id, channel_name, NotificationManager.IMPORTANCE_HIGH);

            /**设置描述*/
            notificationChannel.setDescription(channel_description);
            //设置是否应在此渠道上的通知显示时闪烁灯光
            notificationChannel.enableLights(true);
            //设置应在此渠道上的通知显示时使用的颜色指示灯
            notificationChannel.setLightColor(Color.RED);
            //设置是否应在此渠道上的通知显示时振动
            notificationChannel.enableVibration(true);
            //振动效果
            long vibrate[] = {100, 200, 300, 400, 500, 400, 300, 200, 400};
            //设置振动模式
            notificationChannel.setVibrationPattern(vibrate);
            //创建渠道
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

}
