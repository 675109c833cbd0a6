package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

/**
 * Stand-in for the Aliyun push entry point
 * (com.alibaba.sdk.android.push.noonesdk.PushServiceFactory): init records the application
 * context and getCloudPushService returns the one process-wide service.
 */
public class PushServiceFactory {

    private static Context appContext;
    private static CloudPushService service;

    public static void init(Context context) {
        // init runs once per process start; a new process has not registered with the channel yet
        service = null;
        appContext = context.getApplicationContext();
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            service = new CloudPushService();
        }
        return service;
    }
}
