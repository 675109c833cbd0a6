/*
 * Holds one list item and mirrors the sample above, with every field as a String and plain getters
 * and setters. It is Serializable so a whole item can be passed between components.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

/**
 * 功能简述: Single-shop列表item
 */
public class SingleShopListBean implements Serializable {

    /**
     * Id :
     * Code : xd20181211001
     * GoodsId : 0
     * GoodsName : 小店测试商品
     * GoodsThumb :
     * SalePrice : 12.92
     * GoodsNumber : 2
     */

    private String Id;
    private String Code;
    /**
     * GoodsNumber is a String even though the sample shows 2, so any quantity arithmetic needs
     * parsing first.
     */
    private String GoodsNumber;
    private String GoodsName;
    private String GoodsThumb;
    /**
     * SalePrice is text, such as 12.92 in the sample, matching the String prices in
     * SingleAllListBean and SingleDetialBean.
     */
    private String SalePrice;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getGoodsNumber() {
        return GoodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        GoodsNumber = goodsNumber;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getGoodsThumb() {
        return GoodsThumb;
    }

    public void setGoodsThumb(String GoodsThumb) {
        this.GoodsThumb = GoodsThumb;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String SalePrice) {
        this.SalePrice = SalePrice;
    }
}
