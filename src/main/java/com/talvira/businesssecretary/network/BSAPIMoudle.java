/*
 * Builds one shared OkHttpClient on first request, with 15-second connect, write and read
 * timeouts, a Stetho network interceptor and full-body logging. It also hands out BSApiService
 * proxies built from the Retrofit instance that HttpRetrofit supplies.
 */
package com.talvira.businesssecretary.network;

import com.base.baselibrary.okgo.interceptor.HttpLoggingInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.talvira.businesssecretary.http.HttpRetrofit;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class BSAPIMoudle {

    //超时时间，全局15秒
    public static final long HTTP_READ_TIMEOUT = 15;//读时间
    public static final long HTTP_WRITE_TIMEOUT = 15;//写时间
    public static final long HTTP_CONNECT_TIMEOUT = 15;//连接时间
    /**
     * Set by the first getOkHttpClient call. Every later call returns this same instance, with the
     * same timeouts and interceptors.
     */
    private static OkHttpClient mOkHttpClient;
    private static Map<String, String> mHeaderMap;


    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("bs");
            httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            httpLoggingInterceptor.setColorLevel(Level.INFO);

            // Stetho is added as a network interceptor, so it sees each request as it goes out on
            // the wire, redirects included. The logging interceptor is an application interceptor,
            // so it logs each call once, with bodies, under the tag bs.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(HTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(HTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(httpLoggingInterceptor);
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /**
     * Asks Retrofit for a fresh proxy on every call. Which base URL and client are used is decided
     * by HttpRetrofit.getRetrofit().
     */
    public static BSApiService getApi(){
        return HttpRetrofit.getRetrofit().create(BSApiService.class);
    }
}
