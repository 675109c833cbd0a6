/*
 * Builds a Retrofit proxy for MsgApi from HttpRetrofit's instance on every getApi call, replacing
 * the stored static reference.
 */
package com.talvira.businesssecretary.message.model;

import com.talvira.businesssecretary.http.HttpRetrofit;
import com.talvira.businesssecretary.message.api.MsgApi;

public class MessageModel {

    private static MsgApi api;
    public static MsgApi getApi(){
        //初始化retrofit
        api = HttpRetrofit.getRetrofit().create(MsgApi.class);
        return api;

    }
}
