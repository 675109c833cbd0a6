/*
 * Generic response envelope like BaseData, except that the typed payload is held as BusinessData
 * instead of Data.
 */
package com.talvira.sellershop.bean;

public class BaseMessage<T> {

    /**
     * 状态码
     */
    private int Status;
    /**
     * 返回结果具体内容,对象
     */
    private T BusinessData;
    /**
     * 错误说明
     */
    private String ErrorMessage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * Returns the payload as type T with no cast needed. It is null when no payload was set.
     */
    public T getBusinessData() {
        return BusinessData;
    }

    public void setBusinessData(T businessData) {
        BusinessData = businessData;
    }
}
