/*
 * Two-layer response envelope with the same shape as EntityBaseData. The outer status, error
 * message and DataBean wrap an inner status, an Object payload and an inner error message. The
 * outer getErrorMessage turns null into an empty string, but the inner one does not. Callers must
 * check both status values and convert the untyped payload themselves.
 */
package com.talvira.sellershop.bean;

public class EntityObjectData {

    /**
     * 状态码
     */
    private int Status;
    /**
     * 返回结果具体内容,对象
     */
    private DataBean Data;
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * Null is returned as "" so that callers can skip a null check on the outer message.
     */
    public String getErrorMessage() {
        return ErrorMessage == null ? "" : ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * Static nested type, so it can be built without an outer instance.
     */
    public static class DataBean {
        /**
         * 状态码
         */
        private int Status;
        /**
         * 返回结果具体内容,对象
         */
        private Object BusinessData;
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

        /**
         * Returned as Object, so callers must check the runtime type before casting.
         */
        public Object getBusinessData() {
            return BusinessData;
        }

        public void setBusinessData(Object businessData) {
            BusinessData = businessData;
        }

        /**
         * May return null, unlike the outer getErrorMessage.
         */
        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }
    }
}
