/*
 * Holds shared configuration values as plain strings: several protocol and page links, a seller
 * background image link and a customer service phone number. Each value has one getter and one
 * setter, nothing is checked or defaulted, and a value that was never set reads back as null.
 */
package com.base.baselibrary.bean;

/**
 * 公共配置类
 */
public class BaseConfigBean {
    /**
     * Field names start with a capital letter, and the setters assign them without this., which
     * works only because each setter parameter starts lowercase; giving a parameter the exact
     * field name would make the setter assign the parameter to itself and leave the field null.
     */
    private String SellersBackgroundUrl;//卖家背景图
    private String AboutProtocolUrl;//关于地址
    private String RegisterSellersProtocolUrl;//签约卖家地址
    private String RegisterUserProtocolUrl;//注册账户地址
    private String BindcardProtocolUrl;//银行卡服务协议
    private String PaymentPasswordProtocolUrl;//支付密码服务协议
    /**
     * Kept as a String rather than a number, so leading zeros, spaces or dashes in the phone
     * number are returned exactly as they were set.
     */
    private String CustomerServiceTelPhone;//客服电话
    private String UserCouponDescriptionUrl;//优惠券说明Url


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
