/*
 * Wraps the reply to an identity-card recognition request: an integer Status, an ErrorMessage and
 * a nested BusinessDataBean holding the values read from the card. Callers check Status or
 * ErrorMessage on the outer object, then read the card fields through getBusinessData(). That
 * getter returns null until setBusinessData is called, so a failed reply may carry no card data at
 * all.
 */
package com.talvira.sellershop.bean;

/**
 * 身份证识别
 */
public class IDCardRecognize {

    private int Status;
    /**
     * Null until set, so getBusinessData() must be checked before any card field is read from it.
     */
    private BusinessDataBean BusinessData;
    private String ErrorMessage;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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
     * Static nested class, so it can be created on its own without an IDCardRecognize instance.
     */
    public static class BusinessDataBean {

        private String Name;
        private String Sex;
        private String Nationality;
        /**
         * Dates are kept as plain text and are never parsed or checked here.
         */
        private String Birth;
        private String Address;
        /**
         * Kept as text rather than a number, so leading zeros and any non-digit characters in the
         * card number survive.
         */
        private String Num;
        private String Issue;
        private String StartDate;
        private String EndDate;
        /**
         * Separate from the outer Status and not linked to it in this class. It stays false unless
         * setSuccess(true) is called.
         */
        private boolean Success;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getNationality() {
            return Nationality;
        }

        public void setNationality(String Nationality) {
            this.Nationality = Nationality;
        }

        public String getBirth() {
            return Birth;
        }

        public void setBirth(String Birth) {
            this.Birth = Birth;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getNum() {
            return Num;
        }

        public void setNum(String Num) {
            this.Num = Num;
        }

        public String getIssue() {
            return Issue;
        }

        public void setIssue(String Issue) {
            this.Issue = Issue;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setSuccess(boolean Success) {
            this.Success = Success;
        }
    }
}
