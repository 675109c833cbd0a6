/*
 * Generic response envelope holding an int status, a payload of type T and an error message; they
 * start as 0 or null and the accessors return them unchanged.
 */
package com.talvira.businesssecretary.bean;

public class BaseData<T> {

    private int Status;
    private T Data;
    private String ErrorMessage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public T getData() {
        return Data;
    }

    public void setData(T Data) {
        this.Data = Data;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

}
