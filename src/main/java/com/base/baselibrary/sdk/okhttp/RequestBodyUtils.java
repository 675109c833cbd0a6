/*
 * Wraps a JSON string as an okhttp RequestBody typed application/json with UTF-8.
 */
package com.base.baselibrary.sdk.okhttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies for the Retrofit APIs.
 */
public class RequestBodyUtils {

    public static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    public static RequestBody createJsonBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
