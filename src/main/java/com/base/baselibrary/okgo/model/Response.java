/*
 * Holds the outcome of one request, made only through its two factories. success() fills the body
 * and error() fills the throwable, so the other one stays null. Both record whether the result
 * came from the cache and the okhttp3 response it came with.
 */
package com.base.baselibrary.okgo.model;

/**
 * Result handed to callbacks: the converted body on success, the exception on failure.
 */
public final class Response<T> {

    private T body;
    private Throwable throwable;
    private boolean isFromCache;
    private okhttp3.Response rawResponse;

    /**
     * Leaves throwable null, so a null getException() marks a success even when the converted body
     * itself is null.
     */
    public static <T> Response<T> success(boolean isFromCache, T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.isFromCache = isFromCache;
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    /**
     * Leaves body null; the cause of the failure is read through getException().
     */
    public static <T> Response<T> error(boolean isFromCache, okhttp3.Response rawResponse, Throwable throwable) {
        Response<T> response = new Response<>();
        response.isFromCache = isFromCache;
        response.rawResponse = rawResponse;
        response.throwable = throwable;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
