/*
 * Carries a response made of a status, a business payload and an error message, each held as a
 * plain String with a getter and a setter.
 */
package com.talvira.businesssecretary.main.task.model;

public class BSTaskNameGetTimeModel {

    /**
     * Status : 200
     * BusinessData : []
     * ErrorMessage :
     */

    private String Status;
    /**
     * Typed as String, so whatever fills it must supply the payload as text, not as parsed items.
     */
    private String BusinessData;
    private String ErrorMessage;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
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
