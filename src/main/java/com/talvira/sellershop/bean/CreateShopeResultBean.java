/*
 * Response for shop creation whose payload, BusinessData, is a plain String rather than a nested
 * object, alongside a status code and error message.
 */
package com.talvira.sellershop.bean;

public class CreateShopeResultBean {

    private String BusinessData;
    private int Status;
    private String ErrorMessage;

    /**
     * Primitive int, so it reads 0 when the value is never set.
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getBusinessData() {
        return BusinessData;
    }

    public void setBusinessData(String BusinessData) {
        this.BusinessData = BusinessData;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }
}
