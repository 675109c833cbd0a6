/*
 * Holds one list entry whose fields mirror the sample above: id and code strings, goods data, two
 * prices, participation and stock counts, an EffectiveHour count and a status. It is Serializable
 * so a whole entry can be passed between components. Values are stored as assigned, and nothing
 * here derives one field from another.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

/**
 * 功能简述: single-ali列表Bean
 */
public class SingleAllListBean implements Serializable {

    /**
     * Id : 5c0e02aab7ac1dc630e81ba5
     * Code : xd20181211001
     * GoodsId : 808
     * GoodsName : 小店测试商品
     * GoodsImg :
     * SalePrice : 12.92
     * Price : 99.99
     * PartakeNum : 0
     * StockNum : 3
     * UsableStockNum : 3
     * EffectiveHour : 25
     * Status : 1
     */

    private String Id;
    private String Code;
    private int GoodsId;
    private String GoodsName;
    private String GoodsImg;
    /**
     * SalePrice and Price are Strings, as with the sample's 12.92 and 99.99, so comparing or
     * summing them needs parsing first; the text is kept exactly as assigned.
     */
    private String SalePrice;
    private String Price;
    private int PartakeNum;
    private int StockNum;
    /**
     * StockNum and UsableStockNum are kept apart. The sample has both at 3, and nothing here
     * enforces that the usable count stays at or below the total.
     */
    private int UsableStockNum;
    private int EffectiveHour;


    /**
     * Status is a raw int code with no meaning attached in this class; SingleDetialBean carries
     * the same key as a String.
     */
    private int Status;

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

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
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

    public int getPartakeNum() {
        return PartakeNum;
    }

    public void setPartakeNum(int PartakeNum) {
        this.PartakeNum = PartakeNum;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int StockNum) {
        this.StockNum = StockNum;
    }

    public int getUsableStockNum() {
        return UsableStockNum;
    }

    public void setUsableStockNum(int UsableStockNum) {
        this.UsableStockNum = UsableStockNum;
    }

    public int getEffectiveHour() {
        return EffectiveHour;
    }

    public void setEffectiveHour(int EffectiveHour) {
        this.EffectiveHour = EffectiveHour;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
