package com.base.baselibrary.okgo.request.base;

import com.base.baselibrary.okgo.OkGo;
import com.base.baselibrary.okgo.adapter.CacheCall;
import com.base.baselibrary.okgo.adapter.Call;
import com.base.baselibrary.okgo.cache.CacheMode;
import com.base.baselibrary.okgo.callback.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Request builder shared by GET and POST: url, tag, headers, params and cache settings, and the
 * two ways to run it (sync execute() giving the raw okhttp3.Response, async execute(Callback)).
 * Null header or param values are left out.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    /** cacheTime value meaning the cached entry never expires. */
    public static final long CACHE_NEVER_EXPIRE = -1;

    protected String url;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected long cacheTime = CACHE_NEVER_EXPIRE;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        if (cacheTime <= -1) cacheTime = CACHE_NEVER_EXPIRE;
        this.cacheTime = cacheTime;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The explicit cache key, or the url when none was set. */
    public String getCacheKey() {
        return cacheKey != null ? cacheKey : url;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    protected abstract RequestBody generateRequestBody();

    protected abstract okhttp3.Request generateRequest(RequestBody requestBody);

    /**
     * The okhttp3 request this builder describes, headers and tag included.
     */
    public okhttp3.Request buildRawRequest() {
        return generateRequest(generateRequestBody());
    }

    protected okhttp3.Request.Builder generateRequestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        builder.tag(tag);
        return builder;
    }

    public okhttp3.Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(buildRawRequest());
    }

    /** Sends the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    public Call<T> adapt() {
        return new CacheCall<>(this);
    }

    /** Sends the request on OkHttp's threads; the callback hears back on the main thread. */
    public void execute(Callback<T> callback) {
        adapt().execute(callback);
    }
}
