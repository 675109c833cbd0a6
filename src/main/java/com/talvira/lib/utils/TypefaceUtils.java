/*
 * Caches Typeface objects loaded from the application's assets, keyed by type string. The first
 * getTypeFace call fills the map with the bold, medium and regular fonts, and later calls read
 * that same map.
 */
package com.talvira.lib.utils;

import android.graphics.Typeface;
import android.support.v4.util.ArrayMap;

import com.talvira.lib.AppEngine;

import java.util.Map;

/**
 * 字体获取工具类
 * 首次获取字体时从 assets 中加载 bold、medium、regular 三种字体
 */

public class TypefaceUtils {

    /**
     * TYPE_THIN is never put into the map, so looking it up returns null.
     */
    public static final String TYPE_MEDIUM = "medium", TYPE_BOLD = "bold", TYPE_REGULAR = "regular", TYPE_THIN = "thin";

    public static Map<String, Typeface> mTypefaceMap;

    private static void initTypeface() {
        mTypefaceMap = new ArrayMap<>();
        mTypefaceMap.put("bold", Typeface.createFromAsset(AppEngine.getApplication().getAssets(), "font/NotoSans_Bold.ttf"));
        mTypefaceMap.put("medium", Typeface.createFromAsset(AppEngine.getApplication().getAssets(), "font/NotoSans_Medium.ttf"));
        mTypefaceMap.put("regular", Typeface.createFromAsset(AppEngine.getApplication().getAssets(), "font/NotoSans_Regular.ttf"));
    }

    /**
     * 按类型获取字体，未加载的类型返回 null
     */
    public static Typeface getTypeFace(String type) {
        if (mTypefaceMap == null) {
            initTypeface();
        }
        // Any key other than the three loaded ones yields null.
        return mTypefaceMap.get(type);
    }
}
