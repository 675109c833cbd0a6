/*
 * Parses a JSON string into the type argument that a subclass gives MainPageListener, then passes
 * the result to success or an error message to error. doParse resolves that type from the
 * subclass's generic superclass on each call. doParse never calls start or onFinish, so callers
 * invoke them around it.
 */
package com.talvira.sellershop.listener;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MainPageListener<T> {
    protected Gson gson = new Gson();
    private Type type;
    private T t;

    //开始解析数据
    public abstract void start();

    //解析数据成功
    public abstract void success(T t);

    //解析数据出错
    public abstract void error(String e);

    //结束解析数据
    public abstract void onFinish();

    public void doParse(String businessBody) {
        // Resolved outside the try, so a subclass with no type argument throws "Missing type
        // parameter." to the caller instead of reaching error.
        type = GsonUtils.getSuperclassTypeParameter(getClass());
        try {
            t = (T) GsonUtils.toBean(this.gson, businessBody, type);
            // success runs inside the try, so an exception it throws is also reported through
            // error.
            success(t);
        } catch (Exception e) {
            error(e.getMessage());
        }
    }


    protected static final class GsonUtils {
        public static <T> T toBean(Gson gson, String businessBody, Type type) {
            T t;
            try {
                t = gson.fromJson(businessBody, type);
            } catch (
                    Exception e) {
                throw e;
            }
            return t;
        }

        public static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;

            // Takes the first type argument, e.g. List<Shop> for MainPageListener<List<Shop>>.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

    }
}
