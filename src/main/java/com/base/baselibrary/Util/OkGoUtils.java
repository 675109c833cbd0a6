/*
 * Sends signed HTTP requests through OkGo and turns its callbacks into MainPageListener calls. The
 * post, get and postToJson methods each do the same steps: add a Timestamp and a 16-character
 * Noncestr to the caller's parameter map, sign it with AppSecret via Md5Utils, attach
 * Authorization, SessionId and ApiVersion headers read from UserInfoManager at call time, and run
 * the request asynchronously with a StringCallback. The doPost, doGet and doPostJson wrappers
 * build that callback, forwarding start, body, error and finish to a listener; only doPost checks
 * the server's status field. postCache adds response caching keyed on the unsigned parameters.
 */
package com.base.baselibrary.Util;

import android.content.Context;
import android.util.Log;

import com.base.baselibrary.bean.BaseData;
import com.base.baselibrary.listener.MainPageListener;
import com.base.baselibrary.manager.UserInfoManager;
import com.base.baselibrary.okgo.OkGo;
import com.base.baselibrary.okgo.cache.CacheMode;
import com.base.baselibrary.okgo.callback.StringCallback;
import com.base.baselibrary.okgo.model.Response;
import com.base.baselibrary.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OkGoUtils {

    public static String appId = "YOUR_APP_ID";
    /**
     * Passed to Md5Utils.getSignature on every signed request and used by PawUtils to derive its
     * DES key, so changing it changes both.
     */
    public static String AppSecret = "YOUR_APP_SECRET";
    public static String ClientType = "android";
    /**
     * One fixed message given to listeners for every OkGo error and, in doPost, for a response
     * that cannot be read, whatever the real cause was.
     */
    private static String OkGoTimedOut = "服务器超时,请重试。";
    /**
     * Set by setAppContext and kept as a static reference for the life of the process.
     */
    public static Context AppContext;
    public static void setAppContext(Context context) {
        AppContext = context;
    }
    /**
     * Signs and posts map as a JSON body, then reports to listener: start, then doParse with the
     * raw body when BaseData's status is 200, or error with the server's errorMessage otherwise,
     * then onFinish. A null listener is allowed, since each callback checks it before use.
     */
    public static void doPost(Object tag, String url, Map<String, String> map, final MainPageListener listener) {
        post(tag,url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    // An empty body reaches neither doParse nor error; the listener sees only
                    // start and onFinish.
                    if (body.length() > 0) {
                        // A null body, an exception from GsonUtil.toBean or a null result all end
                        // in the catch below, which reports the timeout message rather than the
                        // parse problem.
                        BaseData baseData = GsonUtil.toBean(body, BaseData.class);
                        if (baseData.getStatus() == 200) {
                            if (listener == null) return;
                            // doParse receives the whole raw body, not the parsed BaseData, so the
                            // listener parses it again itself.
                            listener.doParse(response.body());
                        } else {

                            if (listener == null) return;
                            listener.error(baseData.getErrorMessage());
                        }
                    }
                } catch (Exception w) {
                    Logger.e("数据为空");
                    if (listener != null) listener.error(OkGoTimedOut);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The Response details are not passed on; the listener only gets the fixed
                // message.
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
        });


    }

    /**
     * Unlike doPost this is an instance method, so it needs an OkGoUtils object. It sends the
     * signed parameters as a GET query and hands any non-empty body straight to doParse without
     * looking at a status field.
     */
    public void doGet(Object tag, String url, Map<String, String> map, final MainPageListener listener) {
        get(tag,url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response.body().length() > 0) {
                        if (listener == null) return;
                        listener.doParse(response.body());
                    }
                } catch (Exception w) {
                    // A null body is only logged here; unlike doPost, the listener gets no error
                    // call.
                    Logger.e("数据为空");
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
        });


    }

    /**
     * Same listener wiring as doGet but over postToJson, so the signed map goes as a JSON POST
     * body, and there is no status check.
     */
    public void doPostJson(Object tag, String url, final Map<String, String> map, final MainPageListener listener) {



        postToJson(tag,url, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if (response.body().length() > 0) {
                        if (listener == null) return;
                        listener.doParse(response.body());
                    }
                } catch (Exception w) {
                    Logger.e("数据为空");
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
        });


    }


    /**
     * 缓存请求
     * @param url
     * @param map
     * @param cacheTime   缓存时间
     * @param callback
     */
    public static void postCache(String url, Map<String, String> map,long cacheTime, StringCallback callback) {

        try {

            if (map == null) {
                map = new HashMap<>();
            }
            // Fresh values for each call: the timestamp and 16-character nonce are both signed and
            // sent in the body.
            String mTimestamp=Md5Utils.currentTime();
            String mbuild = Md5Utils.getRandomNumber(16);
            // The cache key is taken before Timestamp, Noncestr and Signature are added; those
            // change on each call, so including them would give every request a new key and the
            // cache would never hit. Example: url "u" with {id=1} gives the key "u{id=1}" every
            // time.
            String mCacheKey = url + map.toString();
            map.put("Timestamp", mTimestamp);
            map.put("Noncestr", mbuild);

            // Signs the map after Timestamp and Noncestr are added but before Signature is, so
            // Signature itself is not part of the signed data.
            String signature = Md5Utils.getSignature(mTimestamp,mbuild, AppSecret,map);

            map.put("Signature", signature);

            JSONObject jsonObject = new JSONObject(map);
            Log.d("tag", "jere请求开始" + " timestamp===" + mTimestamp + "----noncestr==" + mbuild);

            // Tagged with url rather than a caller tag; cacheMode and cacheTime decide whether a
            // stored response under mCacheKey is returned instead of a network call.
            OkGo.<String>post( url)
                    .upJson(jsonObject)
                    .cacheKey(mCacheKey)
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheTime(cacheTime)
                    .headers("Authorization", UserInfoManager.getToken())
                    .headers("SessionId", UserInfoManager.getSessionId())
                    .headers("ApiVersion", UserInfoManager.getApiVersion())
                    .tag(url)
                    .execute(callback);
        } catch (Exception e) {
            // An exception while building or starting the request is only logged; the callback
            // gets no call at all, so a wrapped listener never sees start, error or finish.
            Log.e("获取数据异常", "" + e);
        }
    }


    /**
     * Adds Timestamp, Noncestr and Signature to map in place, so the caller's map keeps those keys
     * afterwards. A null map is replaced by a new HashMap, and then only the three signing fields
     * are sent.
     */
    public static void post(Object tag,String url, Map<String, String> map, StringCallback callback) {

        try {

            if (map == null) {
                map = new HashMap<>();
            }
            String mTimestamp=Md5Utils.currentTime();
            String mbuild = Md5Utils.getRandomNumber(16);

            map.put("Timestamp", mTimestamp);
            map.put("Noncestr", mbuild);

            String signature = Md5Utils.getSignature(mTimestamp,mbuild, AppSecret,map);

            map.put("Signature", signature);

            // Each value goes into the JSON body as a string, since the map holds only strings.
            JSONObject jsonObject = new JSONObject(map);
            Log.d("tag", "jere请求开始" + " timestamp===" + mTimestamp + "----noncestr==" + mbuild);

            OkGo.<String>post( url)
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
     * Unlike post, Signature is never put into map; it is added as a separate query parameter,
     * while Timestamp and Noncestr travel in the query with the rest of map.
     */
    public static void get(Object tag, String url, Map<String, String> map, StringCallback callback) {
        try {
            if (map == null) {
                map = new HashMap<>();
            }
            String mTimestamp=Md5Utils.currentTime();
            String mbuild = Md5Utils.getRandomNumber(16);

            map.put("Timestamp", mTimestamp);
            map.put("Noncestr", mbuild);

            Log.d("tag", "jere请求开始" + " timestamp===" + mTimestamp + "----noncestr==" + mbuild);

            String signature = Md5Utils.getSignature(mTimestamp,mbuild, AppSecret,map);

            OkGo.<String>get(url)
                    .headers("Authorization", UserInfoManager.getToken())
                    .headers("SessionId", UserInfoManager.getSessionId())
                    .headers("ApiVersion", UserInfoManager.getApiVersion())
                    .params(map)
                    .params("Signature",signature)
                    .tag(tag)
                    .execute(callback);



        } catch (Exception e) {

            Log.e("获取数据异常", "" + e);
        }

    }

    /**
     * Uses url as the tag as well, so requests to the same url share a tag.
     */
    public static void post(String url, Map<String, String> map, StringCallback callback) {


        post(url,url, map, callback);

    }

    public static void get(String url, Map<String, String> map, StringCallback callback) {
        get(url,url, map, callback);
    }


    /**
     * Same signing, headers and JSON body as post(tag, ...), without the debug log line.
     */
    public static void postToJson(Object tag,String url, Map<String, String> map, StringCallback callback) {

        try {

            if (map == null) {
                map = new HashMap<>();
            }
            String mTimestamp=Md5Utils.currentTime();
            String mbuild = Md5Utils.getRandomNumber(16);

            map.put("Timestamp", mTimestamp);
            map.put("Noncestr", mbuild);

            String signature = Md5Utils.getSignature(mTimestamp,mbuild, AppSecret,map);

            map.put("Signature", signature);

            JSONObject jsonObject = new JSONObject(map);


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

    public static void postToJson(String url, Map<String, String> map, StringCallback callback) {

        postToJson(url,url,map,callback);
    }


}
