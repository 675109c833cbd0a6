/*
 * Stand-in for the NetEase IM SDK's StatusBarNotificationConfig: the notification settings the
 * app hands to NIMClient.init (kept in SDKOptions).
 */
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
    public boolean showBadge;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
}
