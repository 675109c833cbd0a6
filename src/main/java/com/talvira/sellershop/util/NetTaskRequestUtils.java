/*
 * Builds and sends POST requests whose replies use a two-level status envelope. A caller chains
 * create, setUrl and the body setters, then executeResult hands url and body to
 * OkGoUtil.doPostTask with a MainPageListenerImpl, which turns the raw string reply into a typed
 * object for OnRequestResultListener. The reply counts as success only when the outer Status is
 * 200 and Data.Status is 1; BusinessData is then converted to the listener's type argument.
 * Failures with a message are toasted through the context stored by init and passed to onError.
 */
package com.talvira.sellershop.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.okgo.callback.StringCallback;
import com.base.baselibrary.okgo.model.Response;
import com.base.baselibrary.okgo.request.base.Request;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 统一的网络数据请求框架类
 */

public class NetTaskRequestUtils {

    private static Context appContext;
    /**
     * Accumulates across setBody, putArg and putAllArg calls; a later put of the same key replaces
     * the earlier one, and executeResult can resend the same body.
     */
    private Map<String, Object> body;
    private String url;

    public static void init(Context app) {
        appContext = app.getApplicationContext();
    }


    public static NetTaskRequestUtils create() {
        return new NetTaskRequestUtils();
    }


    private NetTaskRequestUtils() {
        body = new HashMap<>();
    }


    public <T> NetTaskRequestUtils executeResult(String tag, OnRequestResultListener<T> listener) {
        // Without a listener or a url nothing is sent and no callback fires.
        if (listener != null && !TextUtils.isEmpty(url)) {
            OkGoUtil.doPostTask(tag, url, body, new MainPageListenerImpl<>(listener));
        }
        return this;
    }

    public NetTaskRequestUtils setBody(Map<String, Object> data) {
        body.putAll(data);
        return this;
    }

    public NetTaskRequestUtils putArg(String key, String value) {
        body.put(key, value);
        return this;
    }

    /***
     *
     * @param value key1,key2,value1,value2
     */

    public NetTaskRequestUtils putAllArg(String... value) {
        // The first half of the arguments are keys and the second half their values: ("a", "b",
        // "1", "2") puts a=1 and b=2; with an odd count the last argument is not used.
        for (int i = 0; i < value.length / 2; i++) {
            String key = value[i];
            String value1 = value[i + value.length / 2];
            body.put(key, value1);
        }
        return this;
    }

    public NetTaskRequestUtils setUrl(String url) {
        this.url = url;
        return this;
    }


    private static void showToast(String errorMessage) {
        ToastUtil.showShortToast(appContext, errorMessage);
    }


    public interface OnRequestResultListener<T> {
        void onStart();

        void onSuccess(T t);

        void onError(String errorMessage);

        void onFinish();
    }


    final static class GsonUtils {
        /***
         * 解析json ,并将Json数据解析成对应的类型bean
         * @param gson
         * @param json
         * @param type  要解析的类型
         * @param <T>
         * @return
         */
        public static <T> T toBean(Gson gson, String json, Type type) {
            T t = null;
            Exception exception = null;
            try {
                // Any parse failure is printed and yields null instead of an exception.
                t = gson.fromJson(json, type);
            } catch (Exception e) {
                exception = e;
            } finally {
                if (exception != null) {
                    exception.printStackTrace();
                }
            }
            return t;
        }

        //获取Type类型参数
        public static Type getSuperclassTypeParameter(Class<?> superclass) {
            // Needs a class whose generic superclass carries a concrete type argument, such as an
            // anonymous subclass of a generic class; a plain superclass throws.
            Type clazz = superclass.getGenericSuperclass();
            if (clazz instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            Type tmp = ((ParameterizedType) clazz).getActualTypeArguments()[0];
            return $Gson$Types.canonicalize(tmp);
        }


    }

    private static final class NetErrorHandler {
        /**
         * 判断是否网络连接异常
         *
         * @param exception
         * @return
         */
        public static boolean isNetError(Throwable exception) {
            if (exception == null) {
                return false;
            }
            // Only these socket and connection failures count as network errors; onError shows a
            // fixed message for them.
            return exception instanceof SocketTimeoutException
                    || exception instanceof ConnectException
                    || exception instanceof UnknownHostException
                    || exception instanceof UnknownServiceException
                    || exception instanceof SocketException;
        }
    }


    private static class MainPageListenerImpl<T> extends StringCallback {

        private OnRequestResultListener<T> listener;
        private Gson gson;

        /**
         * 200 is the accepted outer Status and 1 the successful Data.Status; both must match for
         * the listener's onSuccess to run.
         */
        private final int code_one_success = 200;
        private final int code_second_success = 1;

        public MainPageListenerImpl(OnRequestResultListener<T> listener) {
            this.listener = listener;
            this.gson = new Gson();
        }


        @Override
        public void onSuccess(Response<String> response) {
            try {
                String responseString = response.body();
                JSONObject rootObject = new JSONObject(responseString);
                // Stays true for a reply without a Status key, in which case the whole body is
                // reported as the error text.
                boolean isError = true;
                if (rootObject.has("Status")) {
                    final int statusFirst = rootObject.getInt("Status");
                    isError = false;
                    if (statusFirst == code_one_success) {
                        JSONObject dataObject = rootObject.getJSONObject("Data");
                        int statusSecond = dataObject.getInt("Status");
                        if (statusSecond == code_second_success) {
                            // Reads T from the listener's first generic interface, so the listener
                            // must be a class, typically anonymous, that implements
                            // OnRequestResultListener with a concrete type argument; otherwise the
                            // cast fails and the catch reports it.
                            Type dataType = ((ParameterizedType) listener.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
                            Object businessDataObject = dataObject.get("BusinessData");
                            String dataResult;
                            // JSON objects and arrays are already JSON text; other values such as
                            // a plain string are serialized by Gson first so fromJson can read
                            // them back.
                            if (businessDataObject instanceof JSONArray || businessDataObject instanceof JSONObject) {
                                dataResult = businessDataObject.toString();
                            } else {
                                dataResult = gson.toJson(businessDataObject);
                            }
                            T data = gson.fromJson(dataResult, $Gson$Types.canonicalize(dataType));
                            if (listener != null) {
                                listener.onSuccess(data);
                            }
                        } else {
                            responseString = dataObject.getString("ErrorMessage");
                            isError = true;
                        }
                    } else {
                        responseString = rootObject.getString("ErrorMessage");
                        isError = true;
                    }
                }
                // An empty error message triggers no onError, so only onFinish follows.
                if (isError && !TextUtils.isEmpty(responseString)) {
                    error(responseString);
                }
            } catch (Exception e) {
                // Also catches exceptions thrown by the listener's own onSuccess, which then
                // receives onError after onSuccess.
                error(e.toString());
            }
        }


        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            boolean isNetWork = NetErrorHandler.isNetError(response.getException());
            // Network failures get a fixed user message; any other failure shows the exception's
            // toString.
            String error = isNetWork ? "网络开小差，出错" : response.getException().toString();
            error(error);
        }

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            if (listener != null) {
                listener.onStart();
            }
        }

        protected void error(String errorText) {
            // Toasts before forwarding, so the user sees the error whether or not the listener
            // handles it.
            showToast(errorText);
            if (listener != null) {
                listener.onError(errorText);
            }
        }

        @Override
        public void onFinish() {
            if (listener != null) {
                listener.onFinish();
            }
        }


    }

}
