/*
 * Stand-in for the NetEase IM SDK's SDKOptions: the options NIMClient.init keeps.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
