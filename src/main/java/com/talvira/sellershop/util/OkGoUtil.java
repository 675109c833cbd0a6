package com.talvira.sellershop.util;

import android.util.Log;

import com.base.baselibrary.Util.DeviceUuidFactory;
import com.base.baselibrary.Util.GsonUtil;
import com.base.baselibrary.Util.Md5Utils;
import com.base.baselibrary.Util.OkGoUtils;
import com.base.baselibrary.bean.BaseData;
import com.base.baselibrary.manager.UserInfoManager;
import com.base.baselibrary.okgo.OkGo;
import com.base.baselibrary.okgo.callback.StringCallback;
import com.base.baselibrary.okgo.model.Response;
import com.base.baselibrary.okgo.request.base.Request;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.talvira.sellershop.Constants.Constants;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.bean.BaseConfigBean;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.EntityTokenTicket;
import com.talvira.sellershop.listener.MainPageListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The seller shop's HTTP hub. Signing, headers, post/get and the static appId/AppSecret/ClientType
 * are inherited from OkGoUtils; this adds the posts that report to the seller shop's
 * MainPageListener (with string- or object-valued bodies), and the start-up requests for the token
 * ticket and the base config.
 */
public class OkGoUtil extends OkGoUtils {

    private static String OkGoTimedOut = "服务器超时,请重试。";

    /**
     * Signed JSON post; outer status 200 hands the body to listener.doParse, any other status
     * gives listener.error with the server's message (the flow of OkGoUtils.doPost). The map's
     * values may be strings, numbers or lists.
     */
    public static void doPost(Object tag, String url, Map<String, ?> map, final MainPageListener listener) {
        postWithObject(tag, url, map, new ListenerCallback(listener));
    }

    /**
     * The same as doPost.
     */
    public static void doPostWithObject(Object tag, String url, Map<String, ?> map, final MainPageListener listener) {
        postWithObject(tag, url, map, new ListenerCallback(listener));
    }

    /**
     * Signed JSON post of an object-valued body; the callback reads the raw response.
     */
    public static void doPostTask(Object tag, String url, Map<String, ?> body, StringCallback callback) {
        postWithObject(tag, url, body, callback);
    }

    @SuppressWarnings("unchecked")
    public static void postWithObject(Object tag, String url, Map<String, ?> body, StringCallback callback) {
        try {
            Map<String, Object> map = body == null ? new HashMap<String, Object>() : (Map<String, Object>) body;
            String mTimestamp = Md5Utils.currentTime();
            String mbuild = Md5Utils.getRandomNumber(16);

            map.put("Timestamp", mTimestamp);
            map.put("Noncestr", mbuild);

            String signature = Md5Utils.getSignature(mTimestamp, mbuild, AppSecret, map);

            map.put("Signature", signature);

            JSONObject jsonObject = new JSONObject(map);
            for (Map.Entry<String, Object> e : map.entrySet()) {
                // Lists (of beans too) go as the Gson text Md5Utils signed them with.
                if (e.getValue() instanceof Collection) {
                    jsonObject.put(e.getKey(), new JSONArray(new Gson().toJson(e.getValue())));
                }
            }

            OkGo.<String>post(url)
                    .upJson(jsonObject)
                    .headers("Authorization", UserInfoManager.getToken())
                    .headers("SessionId", UserInfoManager.getSessionId())
                    .headers("ApiVersion", UserInfoManager.getApiVersion())
                    .tag(tag)
                    .execute(callback);
        } catch (Exception e) {
            Log.e("获取数据异常", "" + e);
        }
    }

    /**
     * Fetches a token ticket for this app and device. On outer status 200 and inner status 1 the
     * ticket is saved as the Authorization token; otherwise the stored token stays.
     */
    public static void getGetTokenTicket() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("AppId", appId);
        map.put("DeviceNo", DeviceUuidFactory.queryID(SSApplication.getInstance()));
        map.put("ClientType", ClientType);
        post(Constants.URL.URL_TOKEN_TICKET, Constants.URL.URL_TOKEN_TICKET, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                EntityTokenTicket ticket = GsonUtil.toBean(response.body(), EntityTokenTicket.class);
                if (ticket != null && ticket.getStatus() == 200 && ticket.getData() != null
                        && ticket.getData().getStatus() == 1) {
                    com.talvira.sellershop.manager.UserInfoManager.saveToken(ticket.getData().getBusinessData());
                }
            }
        });
    }

    /**
     * Loads the basic configuration (protocol URLs, service phone) into
     * SSApplication.baseConfigBean.
     */
    public static void getBaseConfig() {
        doPost(Constants.URL.URL_GET_BASE_CONFIG, Constants.URL.URL_GET_BASE_CONFIG, new HashMap<String, String>(),
                new MainPageListener<com.talvira.sellershop.bean.BaseData<BaseMessage<BaseConfigBean>>>() {
                    @Override
                    public void start() {
                    }

                    @Override
                    public void success(com.talvira.sellershop.bean.BaseData<BaseMessage<BaseConfigBean>> data) {
                        if (data != null && data.getData() != null && data.getData().getStatus() == 1) {
                            SSApplication.getInstance().baseConfigBean = data.getData().getBusinessData();
                        }
                    }

                    @Override
                    public void error(String e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * The response handling of OkGoUtils.doPost for a seller shop listener: outer status 200 goes
     * to doParse, any other status to error with the server's message.
     */
    private static class ListenerCallback extends StringCallback {
        private final MainPageListener listener;

        ListenerCallback(MainPageListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(Response<String> response) {
            boolean handed = false;
            try {
                String body = response.body();
                if (body.length() > 0) {
                    BaseData baseData = GsonUtil.toBean(body, BaseData.class);
                    if (baseData.getStatus() == 200) {
                        if (listener == null) return;
                        handed = true;
                        listener.doParse(response.body());
                    } else {
                        if (listener == null) return;
                        handed = true;
                        listener.error(baseData.getErrorMessage());
                    }
                }
            } catch (Exception w) {
                Logger.e("数据为空");
                // Only a body that could not be read reaches the listener here; an exception
                // thrown by the listener itself is not answered with a second error call.
                if (listener == null || handed) return;
                listener.error("数据为空");
            }
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (listener == null) return;
            listener.error(OkGoTimedOut);
        }

        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            if (listener == null) return;
            listener.start();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (listener == null) return;
            listener.onFinish();
        }
    }
}
