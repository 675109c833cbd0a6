/*
 * Two-layer response envelope. The outer level holds a status, an error message and a DataBean,
 * and that DataBean holds its own status, an untyped payload and its own error message. The outer
 * getErrorMessage returns an empty string instead of null, but the inner getter returns whatever
 * was stored, null included. Callers therefore check both status values, and they must cast or
 * convert the Object payload themselves.
 */
package com.talvira.sellershop.bean;

public class EntityBaseData {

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

    public String getErrorMessage() {
        // Maps null to "" so that callers can show or compare the message without a null check.
        return ErrorMessage == null ? "" : ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public static class DataBean {
        private int Status;
        /**
         * Typed as Object, so its runtime type depends on how the response was filled, and callers
         * must check before casting.
         */
        private Object BusinessData;
        private String ErrorMessage;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public Object getBusinessData() {
            return BusinessData;
        }

        public void setBusinessData(Object businessData) {
            BusinessData = businessData;
        }

        public String getErrorMessage() {
            // Unlike the outer getter, this may return null.
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }
    }
}
