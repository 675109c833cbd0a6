/*
 * Generic envelope shaped like BaseData but with the payload under BusinessData; status starts at
 * 0, the message and payload at null, and the accessors return them unchanged.
 */
package com.talvira.businesssecretary.bean;

public class BaseMessage<T> {
    private int Status;
    private String ErrorMessage;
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
