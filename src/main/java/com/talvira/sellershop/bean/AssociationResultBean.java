/*
 * Carries the result of associating an order: the order code, total and single amounts, payment
 * time, payment type code with its display text, and a list of per-staff entries held in the
 * nested OrderWaitersBean type. Every amount and time is kept as a String, so a caller that sums
 * or compares them must parse them first. The outer class does not implement Serializable while
 * the nested entry type does, so Java serialization can carry single entries but not the whole
 * result.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：关联订单 结果
 */

public class AssociationResultBean {

    /**
     * TotalAmount and Amount are separate strings, and nothing here derives one from the other or
     * checks that they agree.
     */
    private String TotalAmount;
    private String OrderCode;
    private String Amount;
    private String PayTime;
    /**
     * PaymentType holds the raw type value, and PaymentTypeText holds the text shown for it; the
     * two are set independently.
     */
    private String PaymentType;
    private String PaymentTypeText;
    /**
     * Stays null until setOrderWaiters is called, so callers must check for null before iterating.
     */
    private List<OrderWaitersBean> OrderWaiters;

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String PayTime) {
        this.PayTime = PayTime;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public void setPaymentType(String PaymentType) {
        this.PaymentType = PaymentType;
    }

    public String getPaymentTypeText() {
        return PaymentTypeText;
    }

    public void setPaymentTypeText(String PaymentTypeText) {
        this.PaymentTypeText = PaymentTypeText;
    }

    public List<OrderWaitersBean> getOrderWaiters() {
        return OrderWaiters;
    }

    public void setOrderWaiters(List<OrderWaitersBean> OrderWaiters) {
        this.OrderWaiters = OrderWaiters;
    }

    /**
     * Static nested type, so entries can be built without an outer AssociationResultBean instance.
     */
    public static class OrderWaitersBean implements Serializable {

        private String ServiceCode;
        private String StoreAccountId;
        private String StoreAccountName;
        private String Amount;

        public String getServiceCode() {
            return ServiceCode;
        }

        /**
         * Assigns without this because the parameter name differs from the field only in case.
         */
        public void setServiceCode(String serviceCode) {
            ServiceCode = serviceCode;
        }

        public String getStoreAccountId() {
            return StoreAccountId;
        }

        public void setStoreAccountId(String StoreAccountId) {
            this.StoreAccountId = StoreAccountId;
        }

        public String getStoreAccountName() {
            return StoreAccountName;
        }

        public void setStoreAccountName(String StoreAccountName) {
            this.StoreAccountName = StoreAccountName;
        }

        public String getAmount() {
            return Amount;
        }

        /**
         * This per-entry Amount is separate from the outer Amount and TotalAmount.
         */
        public void setAmount(String Amount) {
            this.Amount = Amount;
        }
    }
}
