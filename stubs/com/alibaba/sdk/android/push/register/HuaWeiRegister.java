package com.alibaba.sdk.android.push.register;

import android.app.Application;

/**
 * Stand-in for the Aliyun Huawei auxiliary-channel registration
 * (com.alibaba.sdk.android.push.register.HuaWeiRegister). There is no Huawei channel; the call
 * only records that it was made.
 */
public class HuaWeiRegister {

    public static boolean registered;

    public static boolean register(Application application) {
        registered = true;
        return true;
    }
}
