/*
 * Holds a response whose payload is a single string. An outer status and error message wrap a
 * DataBean whose BusinessData is plain text rather than an object. Each String getter turns null
 * into an empty string, so readers get "" instead of null for any value that was never set.
 */
package com.talvira.sellershop.bean;

public class EntityTokenTicket {
    /**
     * Status : int
     * Data : {ErrorMessage : string,Status : int,BusinessData: string}
     * ErrorMessage : string
     */

    private int Status;
    /**
     * Null until set; unlike the string getters, getData does not replace null.
     */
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
        return ErrorMessage==null?"":ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public static class DataBean {

        /**
         * Separate from the outer Status; an absent value reads 0.
         */
        private int Status;
        /**
         * Kept as a raw string. Any structure inside it is for the caller to parse.
         */
        private String BusinessData;
        private String ErrorMessage;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getBusinessData() {
            return BusinessData==null?"":BusinessData;
        }

        public void setBusinessData(String BusinessData) {
            this.BusinessData = BusinessData;
        }

        public String getErrorMessage() {
            return ErrorMessage==null?"":ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }
    }
}
