/*
 * Plain mutable holder for one membership card record: card number, store id and shop name, holder
 * name and phone, card type id and type name, opening and available amounts, and creation time.
 * Every member is a getter or setter that reads or writes its field directly, with no validation,
 * conversion or copying.
 */
package com.talvira.sellershop.bean;

public class VipCardDetailBean {

    /**
     * Strings stay null until their setters run, while CardTypeId, OpenCardMoney and
     * AvailableMoney start at 0 and 0.0, so an unset number cannot be told apart from a real zero.
     */
    private String VipCardNo;
    private String StoreId;
    private String ShopName;
    private String CardPersonName;
    private String CardPhone;
    private int CardTypeId;
    private String MembershipCardTypeName;
    /**
     * Amounts are doubles and CreateTime is an unparsed string, so callers do any rounding or date
     * parsing themselves.
     */
    private double OpenCardMoney;
    private double AvailableMoney;
    private String CreateTime;

    public String getVipCardNo() {
        return VipCardNo;
    }

    public void setVipCardNo(String VipCardNo) {
        this.VipCardNo = VipCardNo;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public String getCardPersonName() {
        return CardPersonName;
    }

    public void setCardPersonName(String CardPersonName) {
        this.CardPersonName = CardPersonName;
    }

    public String getCardPhone() {
        return CardPhone;
    }

    public void setCardPhone(String CardPhone) {
        this.CardPhone = CardPhone;
    }

    public int getCardTypeId() {
        return CardTypeId;
    }

    public void setCardTypeId(int CardTypeId) {
        this.CardTypeId = CardTypeId;
    }

    public String getMembershipCardTypeName() {
        return MembershipCardTypeName;
    }

    public void setMembershipCardTypeName(String MembershipCardTypeName) {
        this.MembershipCardTypeName = MembershipCardTypeName;
    }

    public double getOpenCardMoney() {
        return OpenCardMoney;
    }

    public void setOpenCardMoney(double OpenCardMoney) {
        this.OpenCardMoney = OpenCardMoney;
    }

    public double getAvailableMoney() {
        return AvailableMoney;
    }

    public void setAvailableMoney(double AvailableMoney) {
        this.AvailableMoney = AvailableMoney;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
