/*
 * Login response built as a two-layer envelope. The outer status and error wrap a DataBean, which
 * carries its own status, error and a BusinessDataBean. That innermost bean holds the business id,
 * industry type, account status, an old-shop flag, a session id, a reset-password flag, a long
 * timestamp and an extra string. Unlike EntityBaseData, neither getErrorMessage here replaces null
 * with "", so both may return null. Callers have to go through getData() and then
 * getBusinessData(), checking each level for null, before reading login fields.
 */
package com.talvira.sellershop.bean;

public class EntityLoginBen {

    /**
     * Primitive int, so it reads 0 when the value is never set.
     */
    private int Status;
    private DataBean Data;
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
     * Returns the stored value unchanged, null included.
     */
    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * Static nested type for the inner level of the envelope. Its status and error are independent
     * of the outer ones.
     */
    public static class DataBean {

        private int Status;
        /**
         * Null when the inner level carried no login data.
         */
        private BusinessDataBean BusinessData;
        private String ErrorMessage;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public BusinessDataBean getBusinessData() {
            return BusinessData;
        }

        public void setBusinessData(BusinessDataBean businessData) {
            BusinessData = businessData;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            ErrorMessage = errorMessage;
        }

        /**
         * Static nested type holding the login details. Its int fields read 0 and its booleans
         * read false until set.
         */
        public static class BusinessDataBean {

            private String BusinessId;
            /**
             * IndustryType, AccountStatus and OldShopFlag are raw int codes with no mapping
             * defined here.
             */
            private int IndustryType;
            private int AccountStatus;
            private int OldShopFlag;
            /**
             * The session id is stored as a plain String and can be null until set.
             */
            private String SessionId;
            private boolean NeedResetPwd;
            /**
             * A long, so it can hold values past the int range, such as a millisecond count. The
             * unit is not fixed here.
             */
            private long TimeStamp;
            private String Other;

            public String getBusinessId() {
                return BusinessId;
            }

            public void setBusinessId(String businessId) {
                BusinessId = businessId;
            }

            public int getIndustryType() {
                return IndustryType;
            }

            public void setIndustryType(int industryType) {
                IndustryType = industryType;
            }

            public int getAccountStatus() {
                return AccountStatus;
            }

            public void setAccountStatus(int accountStatus) {
                AccountStatus = accountStatus;
            }

            public int getOldShopFlag() {
                return OldShopFlag;
            }

            public void setOldShopFlag(int oldShopFlag) {
                OldShopFlag = oldShopFlag;
            }

            public String getSessionId() {
                return SessionId;
            }

            public void setSessionId(String sessionId) {
                SessionId = sessionId;
            }

            /**
             * Defaults to false, so a response without this value reads as not needing a reset.
             */
            public boolean isNeedResetPwd() {
                return NeedResetPwd;
            }

            public void setNeedResetPwd(boolean NeedResetPwd) {
                this.NeedResetPwd = NeedResetPwd;
            }

            public long getTimeStamp() {
                return TimeStamp;
            }

            public void setTimeStamp(long TimeStamp) {
                this.TimeStamp = TimeStamp;
            }

            /**
             * Free-form extra string, stored as given.
             */
            public String getOther() {
                return Other;
            }

            public void setOther(String Other) {
                this.Other = Other;
            }
        }
    }
}
