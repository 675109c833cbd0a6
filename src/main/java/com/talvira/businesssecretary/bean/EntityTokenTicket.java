/*
 * Holds a response with an int status, a nested DataBean and an error message, where DataBean
 * repeats that shape with a string BusinessData. String getters turn null into an empty string, so
 * callers can use string methods on them without a null check, but getData still returns null when
 * unset.
 */
package com.talvira.businesssecretary.bean;

public class EntityTokenTicket {

    private int Status;
    private DataBean Data;
    private String ErrorMessage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getErrorMessage() {
        return ErrorMessage == null ? "" : ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    /**
     * Static nested; its Status is separate from the outer Status, so the two levels can report
     * different results.
     */
    public static class DataBean {

        private int Status;
        private String BusinessData;
        private String ErrorMessage;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getBusinessData() {
            return BusinessData == null ? "" : BusinessData;
        }

        public void setBusinessData(String BusinessData) {
            this.BusinessData = BusinessData;
        }

        public String getErrorMessage() {
            return ErrorMessage == null ? "" : ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }
    }
}
