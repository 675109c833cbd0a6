package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the Aliyun push receiver (com.alibaba.sdk.android.push.MessageReceiver). The SDK's
 * channel delivers pushes to it as broadcasts; here anything (a test, adb) can send them, and
 * onReceive parses the intent and calls the matching callback:
 * <ul>
 * <li>action {@code com.alibaba.sdk.android.push.RECEIVE}, extra {@code type}:
 *   <ul>
 *   <li>{@code "message"}: onMessage with a CPushMessage of extras {@code msgId}, {@code appId},
 *   {@code title}, {@code content};</li>
 *   <li>otherwise a notification: extras {@code title}, {@code summary}, {@code extraMap} (a JSON
 *   object string, read into a String map). With boolean extra {@code inApp} set it goes to
 *   onNotificationReceivedInApp (with int {@code openType}, {@code openActivity},
 *   {@code openUrl}), else to onNotification.</li>
 *   </ul></li>
 * <li>action {@code com.alibaba.push2.action.NOTIFICATION_OPENED}: onNotificationOpened with
 * {@code title}, {@code summary} and the {@code extraMap} string as given;</li>
 * <li>action {@code com.alibaba.push2.action.NOTIFICATION_CLICKED_WITH_NO_ACTION}:
 * onNotificationClickedWithNoAction, same extras;</li>
 * <li>action {@code com.alibaba.push2.action.NOTIFICATION_REMOVED}: onNotificationRemoved with
 * {@code msgId}.</li>
 * </ul>
 * Other actions are ignored.
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    private static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    private static final String ACTION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    private static final String ACTION_NO_ACTION = "com.alibaba.push2.action.NOTIFICATION_CLICKED_WITH_NO_ACTION";
    private static final String ACTION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        switch (intent.getAction()) {
            case ACTION_RECEIVE:
                if ("message".equals(intent.getStringExtra("type"))) {
                    CPushMessage message = new CPushMessage();
                    message.setMessageId(intent.getStringExtra("msgId"));
                    message.setAppId(intent.getStringExtra("appId"));
                    message.setTitle(title);
                    message.setContent(intent.getStringExtra("content"));
                    onMessage(context, message);
                } else if (intent.getBooleanExtra("inApp", false)) {
                    onNotificationReceivedInApp(context, title, summary, toMap(extraMap),
                            intent.getIntExtra("openType", 0), intent.getStringExtra("openActivity"),
                            intent.getStringExtra("openUrl"));
                } else {
                    onNotification(context, title, summary, toMap(extraMap));
                }
                break;
            case ACTION_OPENED:
                onNotificationOpened(context, title, summary, extraMap);
                break;
            case ACTION_NO_ACTION:
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
                break;
            case ACTION_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra("msgId"));
                break;
            default:
                break;
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    /**
     * A JSON object string as a String map; null, blank or malformed text gives an empty map.
     */
    static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.trim().isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
