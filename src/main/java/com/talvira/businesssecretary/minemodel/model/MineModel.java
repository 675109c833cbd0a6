/*
 * Builds a MineApi proxy from the shared Retrofit instance; each getApi call creates a new proxy
 * and overwrites the static field.
 */
package com.talvira.businesssecretary.minemodel.model;

import com.talvira.businesssecretary.http.HttpRetrofit;
import com.talvira.businesssecretary.minemodel.MineApi;

public class MineModel {

    private static MineApi api;

    public static MineApi getApi() {
        api = HttpRetrofit.getRetrofit().create(MineApi.class);
        return api;
    }
}
