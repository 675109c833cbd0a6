/*
 * Generic wrapper for a server reply: an int status, a payload of type T and an error message,
 * each with plain accessors, no checks and no defaults.
 */
package com.base.baselibrary.bean;

/**
 * 服务端返回的数据bean
 */

public class BaseData<T> {
    private int Status;
    private T Data;
    private String ErrorMessage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }
}
