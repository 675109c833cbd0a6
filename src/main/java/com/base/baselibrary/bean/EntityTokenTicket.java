/*
 * Holds a token reply that nests a second status, data and error layer: the outer object carries a
 * DataBean, whose BusinessData string is the token. The error-message getters and the token getter
 * turn null into an empty string, so callers can read them without null checks, while getData
 * returns the DataBean as stored and may give null.
 */
package com.base.baselibrary.bean;

/**
 * Token票据
 */
public class EntityTokenTicket {

    /**
     * Status : 0
     * Data : {"status":0,"businessData":"myToken","errorMessage":""}
     * ErrorMessage :
     */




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
        return ErrorMessage == null ? "":ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    /**
     * Inner layer, with its own Status separate from the outer Status, so either one can be
     * nonzero while the other is 0.
     */
    public static class DataBean {
        /**
         * Status : 0
         * BusinessData : myToken
         * ErrorMessage :
         */

        private int Status;
        private String BusinessData;
        private String ErrorMessage;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        /**
         * Returns an empty string instead of null, so a token that was never set and one set to
         * empty look the same to callers.
         */
        public String getBusinessData() {
            return BusinessData == null ? "":BusinessData;
        }

        public void setBusinessData(String BusinessData) {
            this.BusinessData = BusinessData;
        }

        public String getErrorMessage() {
            return ErrorMessage == null ? "":ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }
    }
}
