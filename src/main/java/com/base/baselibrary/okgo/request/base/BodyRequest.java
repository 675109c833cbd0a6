/*
 * upJson stores the text and media type, and generateRequestBody checks them when the request is
 * built. Once JSON is set, the params stop going into the body.
 */
package com.base.baselibrary.okgo.request.base;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request with a body: the JSON given to upJson when set, otherwise the params as a form body.
 */
@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    protected String content;
    protected MediaType mediaType;

    public BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        this.content = json;
        this.mediaType = MEDIA_TYPE_JSON;
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        // jsonObject must not be null, or toString() throws NullPointerException.
        return upJson(jsonObject.toString());
    }

    @Override
    protected RequestBody generateRequestBody() {
        // Both fields are set only by upJson. With them set, params are left out of the body
        // entirely.
        if (content != null && mediaType != null) {
            return RequestBody.create(mediaType, content);
        }
        // With no params this still builds an empty form body rather than null, so post() always
        // receives a body.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
