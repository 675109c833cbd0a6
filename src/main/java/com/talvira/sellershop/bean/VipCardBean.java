package com.talvira.sellershop.bean;

/**
 * Membership card tier. OpenCardMoney is a text description of the threshold, not an amount; the
 * price is CardMoney.
 */
public class VipCardBean {

    /**
     * Id (number, optional): 评定ID ,
     * CardTypeName (string, optional): 权益名 ,
     * OpenCardMoney (string, optional): 获取门槛说明 ,
     * CardMoney (number, optional): 价格 ,
     * RangeType (number, optional): 范围id
     */
    /**
     * 评定ID 
     */
    private int Id;
    /**
     * 权益名 
     */
    private String CardTypeName;
    /**
     * 获取门槛说明 
     */
    private String OpenCardMoney;
    /**
     * 价格 
     */
    private double CardMoney;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCardTypeName() {
        return CardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        CardTypeName = cardTypeName;
    }

    public String getOpenCardMoney() {
        return OpenCardMoney;
    }

    public void setOpenCardMoney(String openCardMoney) {
        OpenCardMoney = openCardMoney;
    }

    public double getCardMoney() {
        return CardMoney;
    }

    public void setCardMoney(double cardMoney) {
        CardMoney = cardMoney;
    }

    /**
     * RangeType is declared below its accessors, and field order has no effect in Java.
     */
    public int getRangeType() {
        return RangeType;
    }

    public void setRangeType(int rangeType) {
        RangeType = rangeType;
    }

    /**
     * 范围id
     */
    private int RangeType;
}
