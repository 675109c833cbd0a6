/*
 * Thin static wrappers that serialize objects to JSON and parse JSON back to a class or a generic
 * list, creating a new Gson for each call.
 */
package com.talvira.lib.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {
    /**
     * 将对象生成json 格式
     */
    public static String createGsonString(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * 将json格式转换成对象
     */
    public static <T> T changeGsonToBean(String gsonString,Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(gsonString, classOfT);
    }

    /**
     * usage:
     * Type type = new TypeToken<List<WanAndroidBannerBean>>(){}.getType()
     * List<WanAndroidBannerBean> mBannerList = GsonUtils.changeGsonToList(bannerData,type);
     */
    public static <T> List<T> changeGsonToList(String gsonString, Type type) {
        // The Type must describe a List, usually built with a TypeToken as in the usage note; the
        // cast to List<T> is unchecked.
        Gson gson = new Gson();
        return gson.fromJson(gsonString, type);
    }
}
