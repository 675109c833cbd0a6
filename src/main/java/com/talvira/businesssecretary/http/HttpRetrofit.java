/*
 * Lazily builds and caches one Retrofit instance that every caller shares. The first call to
 * getRetrofit assembles an OkHttp client with 15-second timeouts, a Stetho network interceptor,
 * CommonInterceptor and a body-level logging interceptor. It wraps that client with
 * RetrofitUrlManager so the base URL can be swapped per request, then pairs it with a Gson
 * converter and an RxJava2 call adapter. Later calls return the cached instance.
 */
package com.talvira.businesssecretary.http;

import com.base.baselibrary.okgo.interceptor.HttpLoggingInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvira.lib.httplib.CommonInterceptor;
import com.talvira.lib.httplib.NullStringToEmptyAdapterFactory;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @description: 网络相关
 */
public class HttpRetrofit {


    public static final long HTTP_CONNECT_TIMEOUT = 15L; //连接超时时间
    public static final long HTTP_READ_TIMEOUT = 15L; //读取超时时间
    public static final long HTTP_WRITE_TIMEOUT = 15L;//写入超时时间

    /**
     * Null until the first getRetrofit call, then reused and never rebuilt.
     */
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {

        if (retrofit == null) {

            //build拦截器
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("bs");
            //打印等级
            interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            //打印颜色
            interceptor.setColorLevel(Level.INFO);

            // Interceptors added with addInterceptor run in the order added, so CommonInterceptor
            // runs before the logger. The Stetho one is a network interceptor and sees traffic at
            // the connection level.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().
                    connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS).
                    writeTimeout(HTTP_WRITE_TIMEOUT, TimeUnit.SECONDS).
                    readTimeout(HTTP_READ_TIMEOUT, TimeUnit.SECONDS).
                    addNetworkInterceptor(new StethoInterceptor())  //Stetho Interceptor 返回给stetho网络数据
                    .addInterceptor(new CommonInterceptor())
                    .addInterceptor(interceptor) //打印
                    ;

            //请求时，更换全局 BaseUrl
            OkHttpClient okHttpClient = RetrofitUrlManager.getInstance().with(builder).build();

            // The converter below uses this Gson, so NullStringToEmptyAdapterFactory takes part in
            // reading and writing every body.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                    .create();

            // The fixed base URL is only the default, because the RetrofitUrlManager-wrapped
            // client can replace it at request time.
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.service.example/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }


}
