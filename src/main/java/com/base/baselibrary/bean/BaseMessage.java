/*
 * Generic reply holder shaped like BaseData, but its payload field is BusinessData; status
 * defaults to 0, while the error message and payload read as null until set.
 */
package com.base.baselibrary.bean;

public class BaseMessage<T> {

    private int Status;
    // 异常信息
    private String ErrorMessage;
    // 业务数据
    private T BusinessData;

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

    public T getBusinessData() {
        return BusinessData;
    }

    public void setBusinessData(T businessData) {
        BusinessData = businessData;
    }
}
