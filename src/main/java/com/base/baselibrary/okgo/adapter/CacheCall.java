/*
 * Runs one Request asynchronously under its CacheMode. execute moves start to the main thread,
 * where it calls onStart and reads the in-memory CACHE. IF_NONE_CACHE_REQUEST answers from a fresh
 * entry and stops there; FIRST_CACHE_THEN_REQUEST delivers the entry and still enqueues the OkHttp
 * call. Results come back on OkHttp's thread, are converted there and posted to the main thread.
 * 404, 5xx, conversion failures and network failures go through onNetError, which under
 * REQUEST_FAILED_READ_CACHE falls back to the cache.
 */
package com.base.baselibrary.okgo.adapter;

import android.os.Looper;

import com.base.baselibrary.okgo.OkGo;
import com.base.baselibrary.okgo.cache.CacheMode;
import com.base.baselibrary.okgo.callback.Callback;
import com.base.baselibrary.okgo.exception.HttpException;
import com.base.baselibrary.okgo.model.Response;
import com.base.baselibrary.okgo.request.base.Request;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

/**
 * Runs a Request asynchronously under its CacheMode and reports to the Callback on the main
 * thread. Cached bodies are kept in memory for the life of the process, keyed by the request's
 * cache key. A cancelled call reports nothing.
 */
public class CacheCall<T> implements Call<T> {

    /**
     * Shared by all calls in the process; guarded by synchronizing on the map, since writes come
     * from OkHttp threads and reads from the main thread.
     */
    private static final Map<String, CacheEntry> CACHE = new HashMap<>();

    private static class CacheEntry {
        byte[] body;
        MediaType contentType;
        long saveTime;
    }

    private final Request<T, ? extends Request> request;
    private volatile boolean executed;
    private volatile boolean canceled;
    private okhttp3.Call rawCall;

    public CacheCall(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public void execute(final Callback<T> callback) {
        executed = true;
        // Callbacks other than convertResponse must run on the main thread, so the whole start
        // sequence moves there when execute is called from another thread.
        runOnUiThread(() -> start(callback));
    }

    private void start(Callback<T> callback) {
        callback.onStart(request);
        CacheMode mode = request.getCacheMode();
        CacheEntry cached = readCache();
        // A fresh entry ends the call here: onSuccess from cache, then onFinish, with no network
        // call.
        if (cached != null && mode == CacheMode.IF_NONE_CACHE_REQUEST) {
            deliverCache(callback, cached, true);
            return;
        }
        if (cached != null && mode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            // finish is false because the network result follows and calls onFinish itself.
            deliverCache(callback, cached, false);
        }
        try {
            // Pairs with cancel(): a cancel that arrived before rawCall existed only set the flag,
            // and is applied to the new call here.
            synchronized (this) {
                rawCall = request.getRawCall();
                if (canceled) rawCall.cancel();
            }
        } catch (Throwable t) {
            callback.onError(Response.<T>error(false, null, t));
            callback.onFinish();
            return;
        }
        rawCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A cancelled call reports nothing, not even onFinish.
                if (call.isCanceled()) return;
                onNetError(callback, null, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                if (isCanceled()) {
                    response.close();
                    return;
                }
                int code = response.code();
                // Only 404 and codes from 500 up are errors; e.g. 302 or 403 go to convertResponse
                // as success.
                if (code == 404 || code >= 500) {
                    response.close();
                    onNetError(callback, response, new HttpException(code, response.message()));
                    return;
                }
                try {
                    okhttp3.Response toConvert = response;
                    if (usesCache()) {
                        // saveCache reads the whole body, so conversion gets a copy built from the
                        // stored bytes.
                        toConvert = saveCache(response);
                    }
                    T body = callback.convertResponse(toConvert);
                    Response<T> success = Response.success(false, body, response);
                    runOnUiThread(() -> {
                        if (isCanceled()) return;
                        callback.onSuccess(success);
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    onNetError(callback, response, t);
                }
            }
        });
    }

    private void onNetError(Callback<T> callback, okhttp3.Response rawResponse, Throwable t) {
        // With a fresh cached entry, the callback gets onSuccess from cache and onFinish instead
        // of onError.
        if (request.getCacheMode() == CacheMode.REQUEST_FAILED_READ_CACHE) {
            CacheEntry cached = readCache();
            if (cached != null) {
                runOnUiThread(() -> {
                    if (!isCanceled()) deliverCache(callback, cached, true);
                });
                return;
            }
        }
        Response<T> error = Response.error(false, rawResponse, t);
        runOnUiThread(() -> {
            if (isCanceled()) return;
            callback.onError(error);
            callback.onFinish();
        });
    }

    private boolean usesCache() {
        CacheMode mode = request.getCacheMode();
        // Only modes other than DEFAULT and NO_CACHE read or write the cache; a null mode means no
        // caching.
        return mode != null && mode != CacheMode.DEFAULT && mode != CacheMode.NO_CACHE;
    }

    private CacheEntry readCache() {
        if (!usesCache()) return null;
        synchronized (CACHE) {
            CacheEntry entry = CACHE.get(request.getCacheKey());
            if (entry == null) return null;
            long cacheTime = request.getCacheTime();
            // Example: with a cache time of 60000 ms, an entry saved 61000 ms ago is removed and
            // treated as missing; CACHE_NEVER_EXPIRE skips the check.
            if (cacheTime != Request.CACHE_NEVER_EXPIRE && System.currentTimeMillis() - entry.saveTime > cacheTime) {
                CACHE.remove(request.getCacheKey());
                return null;
            }
            return entry;
        }
    }

    /** Stores the body and returns a response carrying the same bytes for conversion. */
    private okhttp3.Response saveCache(okhttp3.Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) return response;
        CacheEntry entry = new CacheEntry();
        entry.contentType = body.contentType();
        entry.body = body.bytes();
        entry.saveTime = System.currentTimeMillis();
        synchronized (CACHE) {
            CACHE.put(request.getCacheKey(), entry);
        }
        // bytes() consumed the original stream, so the response is rebuilt around the saved bytes.
        return response.newBuilder().body(ResponseBody.create(entry.contentType, entry.body)).build();
    }

    private void deliverCache(Callback<T> callback, CacheEntry entry, boolean finish) {
        // The cached answer is always presented as HTTP/1.1 200 OK with a freshly built request,
        // whatever the server first returned.
        okhttp3.Response cachedResponse = new okhttp3.Response.Builder()
                .request(request.buildRawRequest())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(entry.contentType, entry.body))
                .build();
        try {
            T body = callback.convertResponse(cachedResponse);
            callback.onSuccess(Response.success(true, body, cachedResponse));
        } catch (Throwable t) {
            callback.onError(Response.<T>error(true, cachedResponse, t));
        }
        if (finish) callback.onFinish();
    }

    private static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, so the callbacks inside start stay in
        // order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        synchronized (this) {
            canceled = true;
            if (rawCall != null) rawCall.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        // Also true when OkHttp's call was cancelled directly rather than through cancel().
        return canceled || (rawCall != null && rawCall.isCanceled());
    }

    @Override
    public Request getRequest() {
        return request;
    }
}
