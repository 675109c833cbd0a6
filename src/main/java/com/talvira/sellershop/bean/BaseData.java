/*
 * Generic response envelope that pairs an int status code and error text with a payload of
 * caller-chosen type T, stored under the name Data.
 */
package com.talvira.sellershop.bean;

public class BaseData<T> {

    /**
     * 状态码
     */
    private int Status;
    /**
     * 返回结果具体内容,对象
     */
    private T Data;
    /**
     * 错误说明
     */
    private String ErrorMessage;

    /**
     * Status is a primitive int, so it reads 0 whenever the value was never set.
     */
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
