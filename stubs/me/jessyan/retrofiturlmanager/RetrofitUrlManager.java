package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager). The real library adds an
 * interceptor that swaps the base URL of requests for domains registered with it. The code here
 * registers no domains, so with(builder) hands the builder back unchanged and no URL is rewritten.
 */
public class RetrofitUrlManager {

    private static final RetrofitUrlManager instance = new RetrofitUrlManager();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
