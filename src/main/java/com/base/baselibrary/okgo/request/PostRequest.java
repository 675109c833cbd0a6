/*
 * Posts the body that BodyRequest built, either JSON or form, to the url, with the shared headers
 * and tag.
 */
package com.base.baselibrary.okgo.request;

import com.base.baselibrary.okgo.request.base.BodyRequest;

import okhttp3.RequestBody;

/**
 * POST request.
 */
public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(RequestBody requestBody) {
        return generateRequestBuilder().url(url).post(requestBody).build();
    }
}
