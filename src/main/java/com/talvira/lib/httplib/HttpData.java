package com.talvira.lib.httplib;

/**
 * The inner "Data" part of a response: its own Status (1 = success), ErrorMessage, the payload
 * BusinessData and, for pages, the Total count.
 */
public class HttpData<T> {
    private int Status;
    private String ErrorMessage;
    private T BusinessData;
    private int Total;

    public int getStatus() {
        return Status;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public T getBusinessData() {
        return BusinessData;
    }

    public int getTotal() {
        return Total;
    }
}
