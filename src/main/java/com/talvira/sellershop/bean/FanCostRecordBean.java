/*
 * Holds one fan purchase record: who bought (user id, nickname, head image), what was bought
 * (goods id, name and quantity), the order code and amount, and two time strings. It is a flat
 * mutable holder with one getter and setter per field and no logic, so unset strings read null and
 * unset numbers read 0.
 */
package com.talvira.sellershop.bean;

/**
 * 粉丝消费数据实体
 */
public class FanCostRecordBean {
    /**
     * Id : int
     * ShopId : string
     * StoreId : string
     * GroupId : string
     * UserId : string
     * UserNick : string
     * GoodsId : int
     * GoodsName : string
     * OrderCode : string
     * TotalAmount : 0
     * GoodsNumber : 0
     * StaticTime : string
     * CreateTime : string
     * HeadImg : string
     * HeadImgText : string
     * BuyMsg : string
     */
    private int Id;
    /**
     * ShopId, StoreId, GroupId and UserId are strings, while Id and GoodsId are ints.
     */
    private String ShopId;
    private String StoreId;
    private String GroupId;
    private String UserId;
    private String UserNick;
    /**
     * Int, unlike the string ids above, so compare it numerically rather than as text.
     */
    private int GoodsId;
    private String GoodsName;
    private String OrderCode;
    /**
     * Stored as given and not computed from GoodsNumber. A record with GoodsNumber 3 and
     * TotalAmount 29.7 carries both values independently.
     */
    private double TotalAmount;
    /**
     * Int quantity; an absent value reads 0.
     */
    private int GoodsNumber;
    /**
     * StaticTime and CreateTime are both raw strings; no parsing or ordering happens here.
     */
    private String StaticTime;
    private String CreateTime;
    private String HeadImg;

    /**
     * Kept separate from HeadImg. The two are set independently, and nothing here keeps them in
     * step.
     */
    private String HeadImgText;

    /**
     * Free text stored unchanged; null when it was never set.
     */
    private String BuyMsg;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserNick() {
        return UserNick;
    }

    public void setUserNick(String userNick) {
        UserNick = userNick;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int goodsId) {
        GoodsId = goodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getGoodsNumber() {
        return GoodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        GoodsNumber = goodsNumber;
    }

    public String getStaticTime() {
        return StaticTime;
    }

    public void setStaticTime(String staticTime) {
        StaticTime = staticTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getHeadImgText() {
        return HeadImgText;
    }

    public void setHeadImgText(String headImgText) {
        HeadImgText = headImgText;
    }

    public String getBuyMsg() {
        return BuyMsg;
    }

    public void setBuyMsg(String buyMsg) {
        BuyMsg = buyMsg;
    }
}
