package com.alibaba.sdk.android.push.register;

import android.content.Context;

/**
 * Stand-in for the Aliyun Xiaomi auxiliary-channel registration
 * (com.alibaba.sdk.android.push.register.MiPushRegister). There is no Xiaomi channel; the call
 * only records the app id and key it was given.
 */
public class MiPushRegister {

    public static String registeredAppId;
    public static String registeredAppKey;

    public static void register(Context context, String xiaomiAppId, String xiaomiAppKey) {
        registeredAppId = xiaomiAppId;
        registeredAppKey = xiaomiAppKey;
    }
}
