/*
 * Rewrites each outgoing request. It sets three session headers from static state. For a POST
 * whose body is a JSON object, it adds a timestamp and a random nonce, then a signature that
 * Md5Utils.getSignature computes over those values, AppSecret and all fields, and sends the result
 * as the new body. Other bodies, and bodies that fail to parse, go out unchanged.
 */
package com.talvira.lib.httplib;

import com.base.baselibrary.Util.Md5Utils;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the session headers (Authorization, SessionId, ApiVersion) to every Retrofit request and
 * signs a JSON object body: Timestamp and Noncestr are added, then Signature over all fields with
 * AppSecret (Md5Utils.getSignature). Other bodies are sent unsigned.
 */
public class CommonInterceptor implements Interceptor {

    /**
     * Signing key; a public mutable static, so a new value applies to every request made after it
     * is set.
     */
    public static String AppSecret = "YOUR_APP_SECRET";
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private static String sessionId = "";
    private static String token = "";

    /**
     * Shared by all requests; set both values before calls that need them.
     */
    public static void setAuthorization(String sessionId, String token) {
        CommonInterceptor.sessionId = sessionId;
        CommonInterceptor.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header replaces any earlier value of the same name; a null token or session id is sent
        // as an empty header.
        Request.Builder builder = request.newBuilder()
                .header("Authorization", token == null ? "" : token)
                .header("SessionId", sessionId == null ? "" : sessionId)
                .header("ApiVersion", "2");
        RequestBody body = request.body();
        if (body != null && "POST".equals(request.method())) {
            Buffer buffer = new Buffer();
            // The body is read into memory here; when it is an object, it is replaced below rather
            // than resent.
            body.writeTo(buffer);
            String json = buffer.readUtf8().trim();
            if (json.startsWith("{")) {
                // LinkedHashMap keeps the parsed field order, with the new fields appended after
                // it.
                Map<String, Object> maps = new LinkedHashMap<>();
                try {
                    JSONObject old = new JSONObject(json);
                    Iterator<String> keys = old.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        maps.put(key, old.get(key));
                    }
                } catch (JSONException e) {
                    // Unparseable JSON keeps the original body and still gets the new headers.
                    return chain.proceed(builder.build());
                }
                String timestamp = Md5Utils.currentTime();
                String nonce = Md5Utils.getRandomNumber(16);
                maps.put("Timestamp", timestamp);
                maps.put("Noncestr", nonce);
                // Any Signature the caller sent is dropped before signing, so it is not itself
                // signed, and the new one goes last.
                maps.remove("Signature");
                maps.put("Signature", Md5Utils.getSignature(timestamp, nonce, AppSecret, maps));
                builder.post(RequestBody.create(JSON, new JSONObject(maps).toString()));
            }
        }
        return chain.proceed(builder.build());
    }
}
