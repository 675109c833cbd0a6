/*
 * Holds the detail of one item and mirrors the sample above. Every field is a String, including
 * the counts and status that SingleAllListBean types as int. It adds GoodsStockNum, which the list
 * item lacks, and offers plain getters and setters only.
 */
package com.talvira.sellershop.bean;

/**
 * 功能简述: single详情Bean
 */
public class SingleDetialBean {

    /**
     * Id : 5c0df0a6b7ac1dc630e81ba4
     * Code : xd20181211001
     * GoodsId : 808
     * GoodsName : 小店测试商品
     * GoodsImg :
     * SalePrice : 12.92
     * Price : 100.00
     * PartakeNum : 0
     * StockNum : 3
     * UsableStockNum : 3
     * EffectiveHour : 24
     * Status : 0
     * GoodsStockNum : 75
     */

    private String Id;
    private String Code;
    /**
     * GoodsId is a String here, unlike the int in ShopBuyBean and SingleAllListBean, so comparing
     * ids across these beans needs a conversion.
     */
    private String GoodsId;
    private String GoodsName;
    private String GoodsImg;
    /**
     * SalePrice and Price stay as text, for example 12.92 and 100.00 in the sample, which keeps
     * trailing zeros that a parsed number would drop.
     */
    private String SalePrice;
    private String Price;
    /**
     * PartakeNum, StockNum, UsableStockNum, EffectiveHour and Status are numbers in the sample but
     * Strings here, so callers must parse them and handle null or blank text before doing
     * arithmetic.
     */
    private String PartakeNum;
    private String StockNum;
    private String UsableStockNum;
    private String EffectiveHour;
    private String Status;
    /**
     * GoodsStockNum is a separate count from StockNum and UsableStockNum. The sample shows 75
     * against 3, and nothing here links them.
     */
    private String GoodsStockNum;

    public String getGoodsStockNum() {
        return GoodsStockNum;
    }

    public void setGoodsStockNum(String GoodsStockNum) {
        this.GoodsStockNum = GoodsStockNum;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String GoodsImg) {
        this.GoodsImg = GoodsImg;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String SalePrice) {
        this.SalePrice = SalePrice;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getPartakeNum() {
        return PartakeNum;
    }

    public void setPartakeNum(String PartakeNum) {
        this.PartakeNum = PartakeNum;
    }

    public String getStockNum() {
        return StockNum;
    }

    public void setStockNum(String StockNum) {
        this.StockNum = StockNum;
    }

    public String getUsableStockNum() {
        return UsableStockNum;
    }

    public void setUsableStockNum(String UsableStockNum) {
        this.UsableStockNum = UsableStockNum;
    }

    public String getEffectiveHour() {
        return EffectiveHour;
    }

    public void setEffectiveHour(String EffectiveHour) {
        this.EffectiveHour = EffectiveHour;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
