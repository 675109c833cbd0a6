/*
 * One membership card: type id and name, opening amount, available balance, creation time, card
 * number, store id, shop name, and the holder's name and phone. The class only stores these
 * values; no balance arithmetic happens here, so OpenCardMoney and AvailableMoney change only
 * through their setters.
 */
package com.talvira.sellershop.bean;

public class MemberShipCardBean {
    /**卡类型Id**/
    private int CardTypeId;
    /**卡类型名称**/
    private String MembershipCardTypeName;
    /**开卡金额**/
    private double OpenCardMoney;
    /**充值金额(可用金额)**/
    private double AvailableMoney;
    /**开卡时间**/
    private String CreateTime;
    /**卡号**/
    private String VipCardNo;
    /**品牌ID**/
    private String StoreId;
    /**门店名称**/
    private String ShopName;
    /**持卡人名称**/
    private String CardPersonName;
    /**持卡人电话**/
    private String CardPhone;

    /**
     * A String, so leading zeros in the card number are kept.
     */
    public String getVipCardNo() {
        return VipCardNo;
    }

    public void setVipCardNo(String vipCardNo) {
        VipCardNo = vipCardNo;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getCardPersonName() {
        return CardPersonName;
    }

    public void setCardPersonName(String cardPersonName) {
        CardPersonName = cardPersonName;
    }

    /**
     * Kept as text, so leading zeros and any separators in the number survive.
     */
    public String getCardPhone() {
        return CardPhone;
    }

    public void setCardPhone(String cardPhone) {
        CardPhone = cardPhone;
    }

    /**
     * Returns 0 when the type was never set.
     */
    public int getCardTypeId() {
        return CardTypeId;
    }

    public void setCardTypeId(int cardTypeId) {
        CardTypeId = cardTypeId;
    }

    public String getMembershipCardTypeName() {
        return MembershipCardTypeName;
    }

    public void setMembershipCardTypeName(String membershipCardTypeName) {
        MembershipCardTypeName = membershipCardTypeName;
    }

    /**
     * A double; arithmetic on amounts carries binary rounding, so values should be formatted
     * before display.
     */
    public double getOpenCardMoney() {
        return OpenCardMoney;
    }

    public void setOpenCardMoney(double openCardMoney) {
        OpenCardMoney = openCardMoney;
    }

    /**
     * Independent of OpenCardMoney; the class never updates one from the other.
     */
    public double getAvailableMoney() {
        return AvailableMoney;
    }

    public void setAvailableMoney(double availableMoney) {
        AvailableMoney = availableMoney;
    }

    /**
     * Stored as text and never parsed here.
     */
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
