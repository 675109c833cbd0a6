/*
 * Abstract callback that parses a JSON string into the type argument its subclass declares and
 * reports the result. The constructor reads T from the subclass's generic superclass, so the
 * subclass must name a concrete T, as in an anonymous new BSMainPageListener<User>(){...}. doParse
 * calls success with the parsed value, or calls error with the message if parsing or success
 * throws.
 */
package com.talvira.businesssecretary.listener;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @description: 将JSON解析为泛型类型并回调结果的监听
 */
public abstract class BSMainPageListener<T> {

    private Type type;

    private Gson gson;

    private T t;

    public BSMainPageListener() {
        gson = new Gson();
        type = GsonUtils.getSuperclassTypeParameter(getClass());
    }


    public void doParse(String json) {
        try {
            t = (T) GsonUtils.toBean(gson, json, type);
            success(t);
        } catch (Exception e) {
            error(e.getMessage());
        }
    }

    /**
     * 开始请求
     */
    public abstract void start();


    /**
     * 请求成功
     *
     * @param t
     */
    public abstract void success(T t);

    /**
     * 请求错误
     *
     * @param errorMessage
     */
    public abstract void error(String errorMessage);

    /**
     * 请求结束
     */
    public abstract void onFinish();


    static final class GsonUtils {
        public static <T> T toBean(Gson gson, String json, Type type) {
            T result = null;
            try {
                result = gson.fromJson(json, type);
            } catch (Exception e) {
                throw e;
            }
            return result;
        }

        public static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            // A raw subclass has a plain Class as its superclass, so there is no type argument to
            // read.
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // For a subclass of BSMainPageListener<List<String>> this yields List<String>,
            // canonicalized for Gson.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);

        }
    }

}
