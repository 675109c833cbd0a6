package com.base.baselibrary.okgo.callback;

import okhttp3.ResponseBody;

/**
 * Callback whose result is the response body read as a string.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        String s = body.string();
        response.close();
        return s;
    }
}
