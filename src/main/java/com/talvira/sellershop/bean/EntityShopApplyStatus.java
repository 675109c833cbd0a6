/*
 * Holds the seller's shop-application progress. An outer status and error message wrap a
 * BusinessDataBean made of boolean milestones, several int codes, and identifiers for the store,
 * order and application. Both classes implement Serializable, so one instance can be passed whole
 * through Java serialization. Some flags have two accessor pairs that read and write the same
 * field, so setting a value under one name changes what the other name returns.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

/**
 * 店铺申请状态实体
 */
public class EntityShopApplyStatus implements Serializable{
    /**
     * Status : int
     * BusinessData : {"IsPass": true, "IsExprie": true, "IsRegister": true, "IsAddShop": true, "IsPayApply": true, "IsLicense": true, "Status": 0}
     * ErrorMessage : string
     */

    private int Status;
    /**
     * Null until set; check it before reading any milestone.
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
     * Also Serializable, because serializing the outer object serializes this nested instance too.
     * Without it, Java serialization would throw NotSerializableException.
     */
    public static class BusinessDataBean implements Serializable{

        /**
         * IsRegister : true  是否已经注册
         * IsApplyShop : true  申请开店是否已经提交完
         * IsPayApply : false  立即购买是否支付
         *IsLicense : true  是否已经传照片
         *"Status": 0
         */

        private boolean IsRegister;
        /**
         * Backs both isApplyShop/setApplyShop and isIsAddShop/setIsAddShop, so both names share
         * one value.
         */
        private boolean IsApplyShop;
        private boolean IsPayApply;
        private boolean IsLicense;
        /**
         * IsPass and IsExprie each have only one accessor pair, unlike the other flags.
         */
        private boolean IsPass;
        private boolean IsExprie;
        private int Status;
        /**
         * AccountStatus, ApplyType, OrderType and ShopType are plain int codes with no constants
         * defined here. An absent value reads 0, which for ShopType is also one of its listed
         * codes.
         */
        private int AccountStatus;
        private String StoreId;
        private int ApplyType;
        private int OrderType;
        private int ShopType;
        /**
         * OrderNo and ApplyNo are strings, but only getOrderNo replaces null.
         */
        private String OrderNo;
        private String ApplyNo;

        public int getAccountStatus() {
            return AccountStatus;
        }

        public void setAccountStatus(int accountStatus) {
            AccountStatus = accountStatus;
        }

        /**
         * isRegister and isIsRegister both return IsRegister. The two names differ only in prefix
         * and give one boolean two property names.
         */
        public boolean isRegister() {
            return IsRegister;
        }

        public void setRegister(boolean register) {
            IsRegister = register;
        }

        public boolean isApplyShop() {
            return IsApplyShop;
        }

        public void setApplyShop(boolean applyShop) {
            IsApplyShop = applyShop;
        }

        public boolean isPayApply() {
            return IsPayApply;
        }

        public void setPayApply(boolean payApply) {
            IsPayApply = payApply;
        }

        public boolean isLicense() {
            return IsLicense;
        }

        public void setLicense(boolean license) {
            IsLicense = license;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        public int getApplyType() {
            return ApplyType;
        }

        public void setApplyType(int applyType) {
            ApplyType = applyType;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public boolean isPass() {
            return IsPass;
        }

        public void setPass(boolean pass) {
            IsPass = pass;
        }

        public boolean isExprie() {
            return IsExprie;
        }

        public void setExprie(boolean exprie) {
            IsExprie = exprie;
        }

        /**
         * Duplicate reader of IsRegister; setIsRegister writes the same field as setRegister.
         */
        public boolean isIsRegister() {
            return IsRegister;
        }

        public void setIsRegister(boolean isRegister) {
            IsRegister = isRegister;
        }

        // "IsAddShop" maps onto the IsApplyShop field
        public boolean isIsAddShop() {
            return IsApplyShop;
        }

        /**
         * Writes IsApplyShop, so a later isApplyShop returns this value too.
         */
        public void setIsAddShop(boolean isAddShop) {
            IsApplyShop = isAddShop;
        }

        /**
         * Same field as isPayApply and setPayApply.
         */
        public boolean isIsPayApply() {
            return IsPayApply;
        }

        public void setIsPayApply(boolean isPayApply) {
            IsPayApply = isPayApply;
        }

        /**
         * Same field as isLicense and setLicense.
         */
        public boolean isIsLicense() {
            return IsLicense;
        }

        public void setIsLicense(boolean isLicense) {
            IsLicense = isLicense;
        }
        //店铺类型 0小店铺 1大店铺
        public int getShopType() {
            return ShopType;
        }

        public void setShopType(int shopType) {
            ShopType = shopType;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getOrderNo() {
            // Turns a null OrderNo into an empty string, so callers can use string methods without
            // a null check. Setting null and then reading back gives "".
            return OrderNo==null?"":OrderNo;
        }

        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public String getApplyNo() {
            // Unlike getOrderNo, this returns null when ApplyNo was never set.
            return ApplyNo;
        }

        public void setApplyNo(String applyNo) {
            ApplyNo = applyNo;
        }
    }
}
