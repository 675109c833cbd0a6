/*
 * Sets up Bugly crash reporting through a chain: create(), then setAppId, then init, which passes
 * the stored id to Bugly.init. Calling init without setAppId passes a null id.
 */
package com.base.baselibrary.sdk.bugly;

import android.app.Application;

import com.tencent.bugly.Bugly;

/**
 * describe：腾讯bugly异常捕获
 */

public class BuglyTask {

    private String appId;

    public static BuglyTask create() {
        return new BuglyTask();
    }

    public BuglyTask setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public void init(Application context) {
        Bugly.init(context, appId, false);
    }
}
