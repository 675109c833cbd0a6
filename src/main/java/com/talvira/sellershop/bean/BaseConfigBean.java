/*
 * Holds app-wide configuration read as strings: the seller background address, the addresses of
 * several protocol and agreement pages (about, seller and user registration, card binding, payment
 * password), a coupon description address, and a customer service phone number. The class only
 * stores values and does no checking or formatting, so each getter returns null until its setter
 * has run, and callers must handle that before opening a page or dialing. Each field has its own
 * getter and setter with no shared state between them.
 */
package com.talvira.sellershop.bean;

public class BaseConfigBean {

    /**
     * Address string for the seller background. It is stored as given, with no validation.
     */
    private String SellersBackgroundUrl;
    private String AboutProtocolUrl;
    private String RegisterSellersProtocolUrl;
    private String RegisterUserProtocolUrl;
    private String BindcardProtocolUrl;
    private String PaymentPasswordProtocolUrl;
    /**
     * The phone number is kept as a String, so leading zeros, separators and extensions pass
     * through unchanged.
     */
    private String CustomerServiceTelPhone;
    /**
     * Coupon description address. Like the other addresses, it is null until set.
     */
    private String UserCouponDescriptionUrl;

    public String getSellersBackgroundUrl() {
        return SellersBackgroundUrl;
    }

    public void setSellersBackgroundUrl(String SellersBackgroundUrl) {
        this.SellersBackgroundUrl = SellersBackgroundUrl;
    }

    public String getAboutProtocolUrl() {
        return AboutProtocolUrl;
    }

    public void setAboutProtocolUrl(String AboutProtocolUrl) {
        this.AboutProtocolUrl = AboutProtocolUrl;
    }

    public String getRegisterSellersProtocolUrl() {
        return RegisterSellersProtocolUrl;
    }

    public void setRegisterSellersProtocolUrl(String RegisterSellersProtocolUrl) {
        this.RegisterSellersProtocolUrl = RegisterSellersProtocolUrl;
    }

    public String getRegisterUserProtocolUrl() {
        return RegisterUserProtocolUrl;
    }

    public void setRegisterUserProtocolUrl(String RegisterUserProtocolUrl) {
        this.RegisterUserProtocolUrl = RegisterUserProtocolUrl;
    }

    public String getBindcardProtocolUrl() {
        return BindcardProtocolUrl;
    }

    public void setBindcardProtocolUrl(String BindcardProtocolUrl) {
        this.BindcardProtocolUrl = BindcardProtocolUrl;
    }

    public String getPaymentPasswordProtocolUrl() {
        return PaymentPasswordProtocolUrl;
    }

    public void setPaymentPasswordProtocolUrl(String PaymentPasswordProtocolUrl) {
        this.PaymentPasswordProtocolUrl = PaymentPasswordProtocolUrl;
    }

    public String getCustomerServiceTelPhone() {
        return CustomerServiceTelPhone;
    }

    public void setCustomerServiceTelPhone(String CustomerServiceTelPhone) {
        this.CustomerServiceTelPhone = CustomerServiceTelPhone;
    }

    public String getUserCouponDescriptionUrl() {
        return UserCouponDescriptionUrl;
    }

    public void setUserCouponDescriptionUrl(String UserCouponDescriptionUrl) {
        this.UserCouponDescriptionUrl = UserCouponDescriptionUrl;
    }
}
