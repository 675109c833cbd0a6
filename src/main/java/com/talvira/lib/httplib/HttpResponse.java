package com.talvira.lib.httplib;

/**
 * The envelope every API answer comes in: outer Status (200 = handled), ErrorMessage and Data.
 */
public class HttpResponse<T> {
    private int Status;
    private String ErrorMessage;
    private HttpData<T> Data;

    public int getStatus() {
        return Status;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public HttpData<T> getData() {
        return Data;
    }
}
