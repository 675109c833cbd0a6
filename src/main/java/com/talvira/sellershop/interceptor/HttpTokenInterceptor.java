/*
 * Inspects each response that has a text-like body for a JSON status envelope and, from its status
 * codes, either refreshes the stored token and replays the request, or syncs server time and
 * replays it re-signed, or logs the user out, or raises a single-point-login dialog, or passes the
 * body through. intercept reads the body into memory, parses it as EntityObjectData, and branches
 * first on the outer status and then on the nested data status. netGetTokenTicket and
 * netGetSystemTime make blocking OkGo calls and persist their results in shared preferences, which
 * intercept reads back, so each finishes before the replay. At most one replay is made per call,
 * and the replayed response is returned without being inspected.
 */
package com.talvira.sellershop.interceptor;

import android.content.Intent;

import com.base.baselibrary.Util.DataUtils;
import com.base.baselibrary.Util.DeviceUuidFactory;
import com.base.baselibrary.Util.GlobalMessageClient;
import com.base.baselibrary.Util.GsonUtil;
import com.base.baselibrary.Util.Md5Utils;
import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.manager.AppManager;
import com.base.baselibrary.okgo.OkGo;
import com.base.baselibrary.okgo.request.PostRequest;
import com.base.baselibrary.okgo.utils.IOUtils;
import com.google.gson.Gson;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.bean.EntityObjectData;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.ui.Activity.message.GlobalMessageActivity;
import com.talvira.sellershop.util.AccountClient;
import com.talvira.sellershop.util.OkGoUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpTokenInterceptor implements Interceptor {
    /**
     * Fallback charset used when the response's content type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Media type of the re-signed body sent on the nested status 33 retry.
     */
    public static final MediaType JSON  = MediaType.parse("application/json;charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // The request always runs once first, and every branch below works from this result.
        Response response = chain.proceed(request);

        Response newResponse = response.newBuilder().build();
        ResponseBody body = newResponse.body();
        // With no body there is nothing to parse, so the original response goes back unchanged.
        if (body == null) {
            return response;
        }
        // Binary types such as "image/png" skip every check and are returned untouched; only types
        // accepted by isPlaintext are read into memory.
        if (isPlaintext(body.contentType())) {
            // Reading the stream consumes it, so every branch that returns this response must
            // attach a new body built from bytes.
            byte[] bytes = IOUtils.toByteArray(body.byteStream());
            MediaType contentType = body.contentType();
            EntityObjectData data = GsonUtil.toBean(new String(bytes, getCharset(contentType)), EntityObjectData.class);
            // Outer status 403, 21 or 22 fetches a new token and replays the request once with it.
            if (data != null && (data.getStatus() == 403 || data.getStatus() == 21 || data.getStatus() ==22)) {
                netGetTokenTicket();
                String token = UserInfoManager.getToken();
                // header() replaces any existing Authorization value; if the refresh saved
                // nothing, this is the previously stored token.
                request = request.newBuilder().header("Authorization", token).build();
                return chain.proceed(request);
            } else if (data!=null&&data.getStatus()==200) {
                // An outer 200 carries a nested status in data, which picks the branch below.
                if (data.getData().getStatus() == 33) {
                    // The content is already held in bytes, so the original body is released
                    // before the extra network calls.
                    response.body().close();
                    // The server time offset is refreshed before the new Timestamp is generated
                    // below.
                    netGetSystemTime();
                    RequestBody rb = request.body();
                    if (rb == null) {
                        // Without a request body there is nothing to re-sign, so the first
                        // response is returned with its body rebuilt.
                        return response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
                    }
                    try {
                        Buffer buffer = new Buffer();
                        rb.writeTo(buffer);
                        String old_param = buffer.readUtf8();
                        // A non-JSON body such as form data makes this throw, and the catch below
                        // returns the first response instead of retrying.
                        JSONObject jsonOld = new JSONObject(old_param);
                        String nonce = Md5Utils.getRandomNumber(16);
                        String timestamp = Md5Utils.currentTime();
                        Map<String, Object> maps = GsonUtil.GsonToMaps(jsonOld.toString());
                        maps.put("Timestamp", timestamp);
                        maps.put("Noncestr", nonce);
                        // The old signature is removed so the new one is computed over the other
                        // values only, matching netGetTokenTicket, where Signature is added after
                        // signing.
                        maps.remove("Signature");
                        maps.put("Signature", Md5Utils.getSignature(timestamp, nonce, OkGoUtil.AppSecret, maps));
                        JSONObject jsonNew = new JSONObject(maps);
                        RequestBody body1 = RequestBody.create(JSON, jsonNew.toString());
                        //返回一个request促使http重新请求
                        request = request.newBuilder().post(body1).build();
                        // The request is sent as POST with the JSON media type whatever its
                        // original method, carrying the refreshed Timestamp, Noncestr and
                        // Signature.
                        return chain.proceed(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ResponseBody responseBody1 = ResponseBody.create(body.contentType(), bytes);
                        return response.newBuilder().body(responseBody1).build();
                    }

                } else if (data.getData().getStatus()==36){
                    response.body().close();
                    // The session is ended, but the caller still receives the original body.
                    unregister();
                    ResponseBody responseBody1 = ResponseBody.create(body.contentType(), bytes);
                    return response.newBuilder().body(responseBody1).build();
                } else if(data.getData().getStatus()==37) {
                    // Copying the nested 37 into the outer status means a caller checking for 200
                    // sees this response as failed; the body becomes Gson output of data, not the
                    // original bytes.
                    data.setStatus(37);
                    data.setErrorMessage("当前账号在其他设备登录");
                    ResponseBody responseBody1 = ResponseBody.create(body.contentType(), new Gson().toJson(data));
                    GlobalMessageClient.sendDialog(GlobalMessageActivity.class, GlobalMessageActivity.createSinglePointLogin());
                    return response.newBuilder().body(responseBody1).build();
                } else if (data.getData().getStatus() == 403 || data.getData().getStatus()== 21 || data.getData().getStatus() ==22) {
                    // The same refresh and single replay as the outer 403, 21 or 22 case, reached
                    // when those codes arrive nested.
                    netGetTokenTicket();
                    String token = UserInfoManager.getToken();
                    request = request.newBuilder().header("Authorization", token).build();
                    return chain.proceed(request);
                } else {
                    // Any other nested status passes through with its body rebuilt from bytes.
                    ResponseBody responseBody = ResponseBody.create(body.contentType(), bytes);
                    return response.newBuilder().body(responseBody).build();
                }
            } else {
                // Non-200 outer statuses and a null data also pass through unchanged.
                ResponseBody responseBody = ResponseBody.create(body.contentType(), bytes);
                return response.newBuilder().body(responseBody).build();
            }
        }
        return response;
    }

    /**
     * Closes all activities, deletes stored account data and opens the login screen;
     * FLAG_ACTIVITY_NEW_TASK is required because it starts from the application context, not an
     * activity.
     */
    private void unregister() {
        AppManager.getAppManager().finishAllActivity();
        AccountClient.deleteOldData();
        Intent intent = new Intent(SSApplication.getInstance(), LoginPawActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SSApplication.getInstance().startActivity(intent);
        ToastUtil.showShortToast(SSApplication.getInstance(), "登录失效,请重新登录");
    }

    /**
     * Signs AppId, DeviceNo, ClientType, Timestamp and Noncestr in LinkedHashMap insertion order,
     * adding Signature only after it is computed. The token is saved through saveToken only when
     * the outer status is 200 and the inner one is 1. Otherwise the stored token stays as it was,
     * and an IOException is only printed.
     */
    private static void netGetTokenTicket() {
        try {
            Map<String, Object> mapNew = new LinkedHashMap<>();
            mapNew.put("AppId", OkGoUtil.appId);
            mapNew.put("DeviceNo", DeviceUuidFactory.queryID(SSApplication.getInstance()));
            mapNew.put("ClientType", OkGoUtil.ClientType);
            String timestampNew = Md5Utils.currentTime();
            String nonceNew = Md5Utils.getRandomNumber(16);
            mapNew.put("Timestamp", timestampNew);
            mapNew.put("Noncestr", nonceNew);
            mapNew.put("Signature", Md5Utils.getSignature(timestampNew, nonceNew, OkGoUtil.AppSecret, mapNew));
            JSONObject jsonNew = new JSONObject(mapNew);
            PostRequest postRequest = OkGo.<String>post("https://user.api.example/api/Authority/GetTokenTicket")
                    .upJson(jsonNew);
            // execute() is synchronous, so the interceptor's thread waits here.
            String jsonPlay = postRequest.execute().body().string();
            EntityBaseData entityBaseData = GsonUtil.toBean(jsonPlay, EntityBaseData.class);
            if (entityBaseData.getStatus() == 200 && entityBaseData.getData().getStatus() == 1) {
                String businessData = (String) entityBaseData.getData().getBusinessData();
                UserInfoManager.saveToken(businessData);
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores under SYSTEM/differenceTime the parsed server time minus DataUtils.getCurTimeLong();
     * a failed call or a non-success status leaves the previous value.
     */
    private static void netGetSystemTime() {
        try {
            PostRequest postRequest = OkGo.<String>post("https://user.api.example/api/CommonData/FindSystemTime");
            String jsonPlay = postRequest.execute().body().string();
            EntityBaseData entityBaseData = GsonUtil.toBean(jsonPlay, EntityBaseData.class);
            if (entityBaseData.getStatus() == 200 && entityBaseData.getData().getStatus() == 1) {
                String businessData = (String) entityBaseData.getData().getBusinessData();
                SharedPreferencesUtil.saveLong("SYSTEM","differenceTime",(DataUtils.getStringToDate(businessData,"yyyy-MM-dd HH:mm:ss")-DataUtils.getCurTimeLong()));
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * "application/json;charset=utf-8" gives UTF-8; a type with no charset parameter, or a null
     * type, also falls back to UTF8.
     */
    private static Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) charset = UTF8;
        return charset;
    }

    /**
     * Type "text" accepts any subtype; otherwise the lower-cased subtype is matched by substring,
     * so "json" and "problem+json" pass while "png" and "octet-stream" fail.
     */
    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html"))
                return true;
        }
        return false;
    }

    private static final String TAG = "HttpTokenInterceptor";

}
