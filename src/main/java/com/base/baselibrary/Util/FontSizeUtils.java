/*
 * Keeps one app-wide font scale, stored in the default SharedPreferences, and applies it to
 * activities. init stores the preferences and registers lifecycle callbacks once. Each created
 * activity is tracked in a static list and gets the saved scale written into its Resources
 * configuration, and destroyed activities are dropped from the list. setAppFontScaleSize saves a
 * new scale, then rewrites and recreates every tracked activity except those of the given class.
 * getFontScale caches the value after its first read, so init must run before that first read for
 * the stored value to be seen.
 */
package com.base.baselibrary.Util;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 调整系统字体大小
 */
public class FontSizeUtils {

    private static final String key_font_scale = "font_scale";

    private static final float default_font_scale = 1.0f;

    /**
     * -1 marks "not yet loaded"; getFontScale replaces it on first call and saveFontScale updates
     * it on each change.
     */
    private static float current_font_scale = -1;

    private static SharedPreferences sharedPreferences;

    /**
     * Filled and emptied only by the callbacks registered in init, so it stays empty if init is
     * never called.
     */
    private static List<Activity> activityList = new ArrayList<>();


    public static void init(Application application) {

        // The null check makes repeated init calls no-ops, so the callbacks are registered once.
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
            registerActivityLifecycleCallbacks(application);
        }
    }

    /**
     * 获取所有Activity
     *
     * @param application 上下文
     */
    private static void registerActivityLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityList.add(activity);
                // Applied at creation so an activity started after a scale change, or recreated by
                // setAppFontScaleSize, picks up the stored scale.
                setFontScaleSize(activity.getResources(), getFontScale());
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
            }
        });
    }

    /**
     * 获取当前缩放指数
     *
     * @return float
     */
    public static float getFontScale() {
        // If called before init, the default 1.0 is cached and the saved value is not read later,
        // since the field is no longer -1.
        if (current_font_scale == -1) {
            if (sharedPreferences != null) {
                current_font_scale = sharedPreferences.getFloat(key_font_scale, default_font_scale);
            } else {
                current_font_scale = default_font_scale;
            }
        }
        return current_font_scale;
    }

    /**
     * 设置全局缩放指数
     *
     * @param fontScale                      缩放指数
     * @param exceptActivityClassName        不重新配置的activity
     */
    public static void setAppFontScaleSize(float fontScale, Class<?> exceptActivityClassName) {
        saveFontScale(fontScale);
        if (activityList != null && activityList.size() > 0) {
            for (Activity activity : activityList) {

                // 指定不重新配置的activity
                if (exceptActivityClassName != null && activity.getClass().getName().equals(exceptActivityClassName.getName())) {
                    continue;
                }

                Resources resources = activity.getResources();
                if (resources != null) {
                    setFontScaleSize(resources, fontScale);
                    // recreate rebuilds the activity so its views inflate again with the new
                    // scale; the new instance's onActivityCreated applies getFontScale again.
                    activity.recreate();
                    saveFontScale(fontScale);
                }
            }
        }
    }

    /**
     * 储存字体指数
     *
     * @param fontScale 字体指数
     */
    private static void saveFontScale(float fontScale) {
        // Equal values skip the write, so the repeated call inside the loop does nothing after the
        // first save.
        if (fontScale != current_font_scale) {
            current_font_scale = fontScale;
            if (sharedPreferences != null) {
                sharedPreferences.edit().putFloat(key_font_scale, fontScale).apply();
            }
        }
    }

    /**
     * 调整当前字体缩放指数
     *
     * @param resources 资源
     * @param fontScale 字体指数
     */
    private static void setFontScaleSize(Resources resources, float fontScale) {
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // updateConfiguration runs only when the scale actually differs from the current
            // configuration.
            if (configuration.fontScale != fontScale) {
                configuration.fontScale = fontScale;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
    }
}
