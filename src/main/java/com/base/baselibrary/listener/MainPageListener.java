/*
 * Base callback that turns a JSON result into the type argument T with Gson. The constructor reads
 * T from the direct generic superclass, so a subclass must give a concrete type, as in new
 * MainPageListener<User>(){}. doParse routes to success or error. This class does not call start
 * or onFinish.
 */
package com.base.baselibrary.listener;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MainPageListener<T>{

    private T t;
    private Gson gson;
    private Type type;

    public MainPageListener() {
        gson = new Gson();
        type = GsonUtils.getSuperclassTypeParameter(getClass());
    }

    /**
     * Malformed JSON makes toBean throw, so error runs rather than success. error also
     * receives exceptions thrown by success.
     */
    public void doParse(String result) {
        try {
            t = GsonUtils.toBean(gson, result, type);
            // Gson returns null for a null result, so success may receive null.
            success(t);
        }catch (Exception e){
            error(e.getMessage());
        }
    }

    public abstract void start();

    public abstract void error(String error);

    public abstract void success(T t);

    public abstract void onFinish();

    static final class GsonUtils {
        public static <T> T toBean(Gson gson, String result, Type type) {
            try {
                return gson.fromJson(result, type);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }

        public static Type getSuperclassTypeParameter(Class<?> subclass) {
            // Only the immediate superclass is inspected. For a subclass of a subclass without its
            // own type argument, this yields a plain Class, so the constructor throws.
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;
            // For MainPageListener<User>, argument 0 is User, put into the canonical form Gson's
            // type handling expects.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }
    }
}
