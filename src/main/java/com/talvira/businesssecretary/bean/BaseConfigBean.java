/*
 * Holds configuration values as strings: several protocol page addresses, a customer service phone
 * number, a sellers background address and a coupon description page address. Each field has a
 * plain getter and a setter that returns nothing, so unlike the evaluate beans these setters
 * cannot be chained.
 */
package com.talvira.businesssecretary.bean;

public class BaseConfigBean {
    /**
     * Fields keep a capitalized spelling while setter parameters are lowerCamel; because the names
     * differ only in case, each setter can assign without this, and renaming a parameter to match
     * its field would turn the assignment into a self-assignment that leaves the field null.
     */
    private String AboutProtocolUrl;
    private String RegisterSellersProtocolUrl;
    private String RegisterUserProtocolUrl;
    private String BindcardProtocolUrl;
    private String PaymentPasswordProtocolUrl;
    private String CustomerServiceTelPhone;
    private String SellersBackgroundUrl;
    /**
     * 优惠卷使用详情页
     */
    private String UserCouponDescriptionUrl;

    /**
     * Every getter returns the stored value unchanged, so any value never set comes back as null.
     */
    public String getSellersBackgroundUrl() {
        return SellersBackgroundUrl;
    }

    public void setSellersBackgroundUrl(String sellersBackgroundUrl) {
        SellersBackgroundUrl = sellersBackgroundUrl;
    }

    public String getAboutProtocolUrl() {
        return AboutProtocolUrl;
    }

    public void setAboutProtocolUrl(String aboutProtocolUrl) {
        AboutProtocolUrl = aboutProtocolUrl;
    }

    public String getRegisterSellersProtocolUrl() {
        return RegisterSellersProtocolUrl;
    }

    public void setRegisterSellersProtocolUrl(String registerSellersProtocolUrl) {
        RegisterSellersProtocolUrl = registerSellersProtocolUrl;
    }

    public String getRegisterUserProtocolUrl() {
        return RegisterUserProtocolUrl;
    }

    public void setRegisterUserProtocolUrl(String registerUserProtocolUrl) {
        RegisterUserProtocolUrl = registerUserProtocolUrl;
    }

    public String getBindcardProtocolUrl() {
        return BindcardProtocolUrl;
    }

    public void setBindcardProtocolUrl(String bindcardProtocolUrl) {
        BindcardProtocolUrl = bindcardProtocolUrl;
    }

    public String getPaymentPasswordProtocolUrl() {
        return PaymentPasswordProtocolUrl;
    }

    public void setPaymentPasswordProtocolUrl(String paymentPasswordProtocolUrl) {
        PaymentPasswordProtocolUrl = paymentPasswordProtocolUrl;
    }

    public String getCustomerServiceTelPhone() {
        return CustomerServiceTelPhone;
    }

    public void setCustomerServiceTelPhone(String customerServiceTelPhone) {
        CustomerServiceTelPhone = customerServiceTelPhone;
    }

    public String getUserCouponDescriptionUrl() {
        return UserCouponDescriptionUrl;
    }

    public void setUserCouponDescriptionUrl(String userCouponDescriptionUrl) {
        UserCouponDescriptionUrl = userCouponDescriptionUrl;
    }
}
