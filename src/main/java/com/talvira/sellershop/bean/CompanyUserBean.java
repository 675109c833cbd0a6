/*
 * Holds the user data returned after a branch-store login: company, shop, store, user and cashier
 * identifiers as strings, plus the user's name, image, store name, mobile number and two role
 * flags. Each role flag has two accessor pairs that share one field. For example, setCashier(true)
 * followed by isIsCashier() returns true, so either pair may be used, and callers do not need to
 * keep the two pairs in step. The identifiers are strings and are not parsed, so their format is
 * whatever the server sends.
 */
package com.talvira.sellershop.bean;

/**
 * 说明：分店用户 登录返回 结果
 */

public class CompanyUserBean {

    private String CompanyId;
    private String ShopId;
    private String StoreId;
    private String UserId;
    private String UserName;
    private String UserImg;
    private boolean IsCashier;
    private boolean IsCompanyStaff;
    /**
     * The cashier identifier is stored separately from UserId, and nothing here links the two.
     */
    private String CashierId;
    private String StoreName;
    private String Mobile;

    public String getCashierId() {
        return CashierId;
    }

    public void setCashierId(String cashierId) {
        CashierId = cashierId;
    }

    /**
     * Reads the same IsCashier field as isIsCashier.
     */
    public boolean isCashier() {
        return IsCashier;
    }

    /**
     * Writes the same IsCashier field as setIsCashier.
     */
    public void setCashier(boolean cashier) {
        IsCashier = cashier;
    }

    /**
     * Reads the same IsCompanyStaff field as isIsCompanyStaff.
     */
    public boolean isCompanyStaff() {
        return IsCompanyStaff;
    }

    public void setCompanyStaff(boolean companyStaff) {
        IsCompanyStaff = companyStaff;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String ShopId) {
        this.ShopId = ShopId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserImg() {
        return UserImg;
    }

    public void setUserImg(String UserImg) {
        this.UserImg = UserImg;
    }

    /**
     * Second accessor for IsCashier, named after the field's Is prefix.
     */
    public boolean isIsCashier() {
        return IsCashier;
    }

    public void setIsCashier(boolean IsCashier) {
        this.IsCashier = IsCashier;
    }

    public boolean isIsCompanyStaff() {
        return IsCompanyStaff;
    }

    /**
     * Second setter for IsCompanyStaff. It overwrites the value set through setCompanyStaff.
     */
    public void setIsCompanyStaff(boolean IsCompanyStaff) {
        this.IsCompanyStaff = IsCompanyStaff;
    }
}
