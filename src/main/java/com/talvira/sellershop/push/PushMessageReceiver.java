/*
 * Filters and dispatches Alibaba Cloud push traffic. onReceive drops message broadcasts unless
 * this device has an alias registered and the user has push turned on, and passes every other
 * action straight to the SDK base class, which then calls the overrides below. Arriving
 * notifications go to handlePushMessage, which speaks or plays a voice and then routes the JSON in
 * the Extend entry by its App code. Opened notifications re-parse their extra string, strip
 * backslashes from the nested Extend text and open a screen chosen by the same App code.
 */
package com.talvira.sellershop.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.DeviceUuidFactory;
import com.base.baselibrary.Util.GlobalMessageClient;
import com.base.baselibrary.router.Router;
import com.base.baselibrary.router.iprovider.BusinessSecretaryProvider;
import com.base.baselibrary.sdk.push.PushClient;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.message.GlobalMessageActivity;
import com.talvira.sellershop.util.DoubleUtils;
import com.talvira.sellershop.voice.BaiDuVoiceClient;
import com.talvira.sellershop.voice.VoiceService;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 阿里云推送 -- 监听通道消息
 */
public class PushMessageReceiver extends MessageReceiver {
    private static final String TAG = PushMessageReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, " onReceive ");
        boolean isOpen = false;
        // Only the RECEIVE action is gated. A failed alias query leaves strings null, which counts
        // as not registered, so the message is dropped.
        if ("com.alibaba.sdk.android.push.RECEIVE".equals(intent.getAction())) {// 消息
            Set<String> strings = null;
            try {
                strings = PushClient.Alias.queryAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (strings != null && strings.size() != 0) {// 已经注册
                if (UserInfoManager.getOpenPushState()) {//开启推送
                    isOpen = true;
                }
            }
            if (isOpen) {
                // Calling super is what lets the SDK parse the intent and invoke the callbacks;
                // skipping it discards the message.
                super.onReceive(context, intent);
            }
        } else {// 除了消息都能监听到
            super.onReceive(context, intent);
        }
    }

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> map) {
        handlePushMessage(context, map);

    }

    /**
     * 处理推送的数据
     */

    public static void handlePushMessage(Context context, Map<String, String> map) {
        // Voice text takes priority: a non-empty Voice is spoken and VoiceFile is ignored, and
        // VoiceFile starts VoiceService only when Voice is empty. map must be non-null, because
        // get and toString are called on it directly.
        String voice = map.get("Voice");
        String voiceUrl = map.get("VoiceFile");
        Log.i(TAG, "  onNotification（）  收到一条推送通知 ： " + map.toString());
        BaiDuVoiceClient baiDuVoiceClient = BaiDuVoiceClient.getInstance();
        if (!TextUtils.isEmpty(voice)) {
            baiDuVoiceClient.speakText(voice);
        } else if (!TextUtils.isEmpty(voiceUrl)) {
            VoiceService.startVoiceService(context, voiceUrl);
        }
        // Extend routing runs whichever voice branch was taken, including when neither was.
        handleMultiNotification(context, map);
    }

    /**
     * Code 1 is a single-point login event: the dialog appears only when the payload's DeviceNo
     * differs from this device's ID, so DeviceNo A arriving on device B shows it, while B on B
     * does nothing. Code 3 shows the shop-lock dialog. Other codes and missing keys return
     * silently, and JSON errors are caught and printed.
     */
    private static void handleGlobalMessage(JSONObject jsonObject) {
        try {
            if (!jsonObject.has("Code")) {
                return;
            }
            String code = jsonObject.getString("Code");
            switch (code) {
                case "1": {
                    // Code 1为单点消息
                    if (!jsonObject.has("Value")) {
                        return;
                    }
                    JSONObject value = jsonObject.getJSONObject("Value");
                    if (!value.has("DeviceNo")) {
                        return;
                    }
                    String deviceNo = value.getString("DeviceNo");
                    String thisDeviceNo = DeviceUuidFactory.queryID(SSApplication.getInstance());
                    if (!thisDeviceNo.equals(deviceNo)) {
                        GlobalMessageClient.sendDialog(GlobalMessageActivity.class, GlobalMessageActivity.createSinglePointLogin());
                    }
                }
                break;
                case "3": {
                    // Code 3 为店铺锁定
                    GlobalMessageClient.sendDialog(GlobalMessageActivity.class, GlobalMessageActivity.createStoryLock());
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extend is JSON text whose App field picks the handler: 1 is a global message, 3 a
     * business-secretary message built from its Value object, and 4 a payment total. App 2 and
     * unknown values do nothing, and an empty Extend or a missing App returns early.
     */
    private static void handleMultiNotification(Context context, Map<String, String> map) {
        String extend = map.get("Extend");

        if (TextUtils.isEmpty(extend)) {
            return;
        }

        try {
            JSONObject extendJson = new JSONObject(extend);
            if (!extendJson.has("App")) {
                return;
            }
            String app = extendJson.getString("App");
            switch (app) {
                case "1": {//全局消息
                    if (!extendJson.has("Code")) {
                        return;
                    }
                    handleGlobalMessage(extendJson);
                    break;
                }
                case "2":
                    break;
                case "3": {
                    // getJSONObject throws when Value is missing or is not an object; the outer
                    // catch swallows that, so nothing is delivered.
                    JSONObject value = extendJson.getJSONObject("Value");
                    BusinessSecretaryProvider businessSecretaryProvider = Router.createBusinessSecretary();
                    if (businessSecretaryProvider != null) {
                        businessSecretaryProvider.receiverMessage(context, R.mipmap.icon_logo, value);
                    }
                    break;
                }
                case "4": {
                    // The amount comes from the Voice entry, not from Extend. It is converted by
                    // DoubleUtils.getDoubleValue, turned into text by concatenation and posted as
                    // a String, so only String subscribers receive it.
                    String paymentTotal = DoubleUtils.getDoubleValue(map.get("Voice")) + "";
                    EventBus.getDefault().post(paymentTotal);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title,
                                               String summary, Map<String, String> map, int openType, String openActivity, String openUrl) {

        Log.i(TAG, "收到一条推送消息 ：  onNotificationReceivedInApp ");
    }

    /**
     * 推送消息的回调方法
     *
     * @param context
     * @param message
     */
    @Override
    public void onMessage(Context context, CPushMessage message) {
    }

    /**
     * 从通知栏打开通知的扩展处理
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Here the extras arrive as one JSON string, not as a map.
        handleNotificationOpen(context, extraMap);
    }

    /**
     * 点击无跳转动作的通知时的回调
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {

    }

    /**
     * The Extend value is itself JSON text, so it is parsed a second time after its backslashes
     * are removed. App 1 or 2 opens MainActivity and broadcasts an unread-count refresh, but only
     * when a login token exists; App 3 opens the business-secretary message list. Any other value,
     * a missing App, or a parse failure does nothing.
     */
    private void handleNotificationOpen(Context context, String extend) {
        try {
            JSONObject jsonObject = new JSONObject(extend);
            if (jsonObject.has("Extend")) {
                String extendStr = jsonObject.getString("Extend");

                extendStr = spliceJson(extendStr);

                JSONObject extendJson = new JSONObject(extendStr);

                String app = extendJson.getString("App");
                switch (app) {
                    case "1":
                    case "2":
                        if (!TextUtils.isEmpty(UserInfoManager.getToken())) {
                            ActivityUtils.openActivity(context, MainActivity.class);
                            //更新消息未读数量
                            MainActivity.MessageReceiver.sendBroadcast(context);
                        }
                        break;
                    case "3":
                        BusinessSecretaryProvider businessSecretaryProvider = Router.createBusinessSecretary();
                        if (businessSecretaryProvider != null) {
                            businessSecretaryProvider.openMessageList(context);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * split takes the regex for one literal backslash, and joining the pieces back together
     * removes every backslash, so {\"App\":\"1\"} becomes {"App":"1"}.
     */
    private String spliceJson(String extendJson) {
        StringBuffer stringBuffer = new StringBuffer();
        String[] split = extendJson.split("\\\\");
        for (String s : split) {
            stringBuffer.append(s);
        }
        return stringBuffer.toString();
    }

    /**
     * 通知删除回调
     *
     * @param context
     * @param messageId
     */
    @Override
    public void onNotificationRemoved(Context context, String messageId) {

    }

    public static class Data<T> {
        public int Type;
        public T Content;

        public int OpType;
        public String OpTypeVal;
        public String Voice;
    }

    public static class ContentData<T> {
        public String txt;
        public String url;
        public String id;
        public String type;
    }
}
