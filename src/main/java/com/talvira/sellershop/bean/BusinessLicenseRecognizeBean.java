/*
 * Holds the result of recognizing a business license: an outer status code and error message, plus
 * the nested BusinessDataBean with the recognized fields. The outer Status and ErrorMessage
 * describe the call, while the nested Success flag is a separate value carried inside the payload.
 * All recognized values, including dates and capital, are strings and are stored without parsing.
 */
package com.talvira.sellershop.bean;

public class BusinessLicenseRecognizeBean {

    /**
     * Null when the response carried no recognized data, so callers must check for null before
     * reading fields.
     */
    private BusinessDataBean BusinessData;
    private int Status;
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
     * Static nested type with the recognized license fields. Its two booleans default to false
     * when unset.
     */
    public static class BusinessDataBean {

        /**
         * Paired with ValidPeriod. The flag and the period string are stored independently, and
         * nothing here reconciles them.
         */
        private boolean IsLongTime;
        /**
         * Success reports the outcome inside the payload and is independent of the outer Status.
         */
        private boolean Success;
        private String Address;
        private String EstablishDate;
        private String Type;
        private String Person;
        private String Name;
        /**
         * The registration number is kept as a String, so any leading zeros are preserved.
         */
        private String RegNum;
        private String Capital;
        private String ValidPeriod;
        private String Business;

        public String getRegNum() {
            return RegNum;
        }

        public void setRegNum(String regNum) {
            RegNum = regNum;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getPerson() {
            return Person;
        }

        public void setPerson(String person) {
            Person = person;
        }

        public String getEstablishDate() {
            return EstablishDate;
        }

        public void setEstablishDate(String establishDate) {
            EstablishDate = establishDate;
        }

        public String getValidPeriod() {
            return ValidPeriod;
        }

        public void setValidPeriod(String validPeriod) {
            ValidPeriod = validPeriod;
        }

        /**
         * The getter name repeats "is" because the boolean field itself starts with Is.
         */
        public boolean isIsLongTime() {
            return IsLongTime;
        }

        public void setIsLongTime(boolean IsLongTime) {
            this.IsLongTime = IsLongTime;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setSuccess(boolean Success) {
            this.Success = Success;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCapital() {
            return Capital;
        }

        public void setCapital(String Capital) {
            this.Capital = Capital;
        }

        public String getBusiness() {
            return Business;
        }

        public void setBusiness(String Business) {
            this.Business = Business;
        }
    }
}
