/*
 * Converts between JSON and Java objects with a shared Gson that writes null fields. toBean logs
 * parse errors and returns null, while the map helpers let exceptions propagate. getGson builds a
 * separate instance whose HashMap adapter keeps each top-level value as a raw JsonElement.
 */
package com.base.baselibrary.Util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * //数据解析工具类
 */

public class GsonUtil {
    /**
     * serializeNulls makes toJson emit "field": null instead of omitting null fields.
     */
    private static Gson gson = new GsonBuilder().serializeNulls().create();

    public static String GsonString(Object object) {
        String jsonString = null;
        if (gson != null) {
            jsonString = gson.toJson(object);
        }
        return jsonString;
    }

    public static <T> T toBean(String st, Class<T> clsss) {
        T t = null;
        if (gson != null) {
            try {
                t = gson.fromJson(st, clsss);
            } catch (Exception e) {
                Logger.e("--解析数据异常" + e);
            }
        }
        return t;
    }


    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased at runtime, so values come back as Gson's defaults for Object, numbers
            // as Double for example, not as the caller's T.
            list = gson.fromJson(gsonString,
                    new TypeToken<List<Map<String, T>>>() {
                    }.getType());
        }
        return list;
    }

    //转换成Map<String,T> 需要传递泛型
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            // The same erasure applies, so e.g. {"a":1} gives a map from a to the Double 1.0.
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    public static Gson getGson() {
        // A new Gson is built on each call; e.g. {"a":1} becomes a map from a to the JsonPrimitive
        // 1. getAsJsonObject throws for input that is not a JSON object.
        return new GsonBuilder().registerTypeAdapter(HashMap.class, new JsonDeserializer<HashMap>() {
            @Override
            public HashMap<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                HashMap<String, Object> map = new HashMap<String, Object>();
                JsonObject jsonObject = json.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
                for (Map.Entry<String, JsonElement> entry : entrySet) {
                    map.put(entry.getKey(), entry.getValue());
                }
                return map;
            }
        }).create();
    }

}
