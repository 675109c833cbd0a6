/*
 * Holds one shared Gson, built with default settings when the class loads. It turns objects into
 * JSON strings and JSON strings into maps keyed by String.
 */
package com.talvira.businesssecretary.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class BSGsonUtils {

    private static Gson gson = null;
    static {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
    }

    /**
     * 对象转为json字符串
     */
    public static String GsonString(Object object) {
        String Gsonstring = null;
        if (gson != null) {
            Gsonstring = gson.toJson(object);
        }
        return Gsonstring;
    }

    /**
     * json转为Maps
     */
    public static <T> Map<String, T> GsonToMaps(String str) {
        Map<String, T> map = null;
        if (gson != null) {
            // The TypeToken subclass fixes the map's key type to String; gson.fromJson returns
            // null when str is null.
            java.lang.reflect.Type type = new TypeToken<Map<String, T>>(){}.getType();
            map = gson.fromJson(str, type);
        }
        return map;
    }



}
