/*
 * Holds the result of a seller-application lookup. Unlike the responses with a DataBean layer, the
 * payload sits directly under the outer object: a status code, an error message, and a
 * BusinessDataBean with the application number, applicant, account type, business id, opening type
 * and fee. All fields are plain values copied in and out without checks.
 */
package com.talvira.sellershop.bean;

public class FindSellerApplyBean {
    /**
     * Status : int
     * BusinessData : {ApplyNo : string,PersonGuid : string,ApplyName : string,AccountType : int,BusinessId : string,OpenTypeId : int,OpenTypeText : string,Money : string}
     * ErrorMessage : string
     */

    private int Status;
    /**
     * Sits directly under the outer Status and is null when the response carried no payload, so
     * check it before reading fields.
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

    public void setBusinessData(BusinessDataBean BusinessData) {
        this.BusinessData = BusinessData;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    /**
     * One application record; every getter returns the stored value, including null for strings
     * that were never set.
     */
    public static class BusinessDataBean {
        /**
         * ApplyNo : string
         * PersonGuid : string
         * ApplyName : string
         * AccountType : int
         * BusinessId : string
         * OpenTypeId : int
         * OpenTypeText : string
         * Money : string
         */

        private String ApplyNo;
        private String PersonGuid;
        private String ApplyName;
        /**
         * Int code with no constants defined here; an absent value reads 0.
         */
        private int AccountType;
        private String BusinessId;
        /**
         * OpenTypeId is the numeric code and OpenTypeText its display text. They are stored
         * separately, and nothing here keeps them matched.
         */
        private int OpenTypeId;
        private String OpenTypeText;
        /**
         * Kept as a String, so an amount such as "99.00" keeps its formatting but must be parsed
         * before any arithmetic.
         */
        private String Money;

        public String getApplyNo() {
            return ApplyNo;
        }

        public void setApplyNo(String ApplyNo) {
            this.ApplyNo = ApplyNo;
        }

        public String getPersonGuid() {
            return PersonGuid;
        }

        public void setPersonGuid(String PersonGuid) {
            this.PersonGuid = PersonGuid;
        }

        public String getApplyName() {
            return ApplyName;
        }

        public void setApplyName(String ApplyName) {
            this.ApplyName = ApplyName;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int AccountType) {
            this.AccountType = AccountType;
        }

        public String getBusinessId() {
            return BusinessId;
        }

        public void setBusinessId(String BusinessId) {
            this.BusinessId = BusinessId;
        }

        public int getOpenTypeId() {
            return OpenTypeId;
        }

        public void setOpenTypeId(int OpenTypeId) {
            this.OpenTypeId = OpenTypeId;
        }

        public String getOpenTypeText() {
            return OpenTypeText;
        }

        public void setOpenTypeText(String OpenTypeText) {
            this.OpenTypeText = OpenTypeText;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }
    }
}
