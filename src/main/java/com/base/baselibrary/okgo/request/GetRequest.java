/*
 * Builds a GET from the shared request state: there is no body, and each param becomes a query
 * parameter added after any query the url already has, in insertion order.
 */
package com.base.baselibrary.okgo.request;

import com.base.baselibrary.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * GET request; params are appended to the url's query.
 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }

    @Override
    protected okhttp3.Request generateRequest(RequestBody requestBody) {
        // HttpUrl.get throws IllegalArgumentException when url is not a well-formed http or https
        // URL.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        // The headers and tag come from generateRequestBuilder; the requestBody argument is the
        // null from generateRequestBody and goes unused.
        return generateRequestBuilder().url(urlBuilder.build()).get().build();
    }
}
