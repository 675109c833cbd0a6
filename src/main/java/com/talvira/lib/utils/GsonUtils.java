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
        String gsonString = gson.toJson(object);
        return gsonString;
    }

    /**
     * 将json格式转换成对象
     */
    public static <T> T changeGsonToBean(String gsonString,Class<T> classOfT) {
        T mGsonBean = null;
        Gson gson = new Gson();
        mGsonBean = gson.fromJson(gsonString, classOfT);
        return mGsonBean;
    }

    /**
     * usage:
     * Type type = new TypeToken<List<WanAndroidBannerBean>>(){}.getType()
     * List<WanAndroidBannerBean> mBannerList = GsonUtils.changeGsonToList(bannerData,type);
     */
    public static <T> List<T> changeGsonToList(String gsonString, Type type) {
        List<T> mBannerList = null;
        Gson gson = new Gson();
        mBannerList = gson.fromJson(gsonString, type);
        return mBannerList;
    }
}
