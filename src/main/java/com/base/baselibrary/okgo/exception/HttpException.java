package com.base.baselibrary.okgo.exception;

/**
 * Failure of a request that got an HTTP answer the callback must not treat as success
 * (404 or 5xx), or whose body could not be used.
 */
public class HttpException extends RuntimeException {

    private int code;

    public HttpException(String message) {
        super(message);
    }

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
