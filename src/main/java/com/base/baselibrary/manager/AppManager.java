package com.base.baselibrary.manager;

import com.base.baselibrary.Util.ActivityUtils;

/**
 * Facade over the activity stack kept by ActivityUtils.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void finishAllActivity() {
        ActivityUtils.finishAll();
    }
}
