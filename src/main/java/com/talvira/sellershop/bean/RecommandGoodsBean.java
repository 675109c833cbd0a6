/*
 * Holds one recommended goods entry: its name, thumbnail, id, an on-sale flag as an int, a sale
 * price as a string, and a selected flag. It is Serializable so the whole entry can be written
 * through Java serialization.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

/**
 * 类描述：推荐商品Bean
 */
public class RecommandGoodsBean implements Serializable {
    private String GoodsName;
    private String GoodsThumb;
    private String Id;
    private int IsOnSale;
    /**
     * SalePrice is text, so it can be shown as received but must be parsed before any arithmetic.
     */
    private String SalePrice; //价格
    /**
     * Initialized to false explicitly, and setSelect is the only way it changes.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsThumb() {
        return GoodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        GoodsThumb = goodsThumb;
    }

    public int getIsOnSale() {
        return IsOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        IsOnSale = isOnSale;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }
}
