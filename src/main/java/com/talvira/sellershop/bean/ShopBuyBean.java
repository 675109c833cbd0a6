/*
 * Carries one goods entry for a purchase choice: its int id, name, thumbnail text and sale price,
 * exposed through plain getters and void setters.
 */
package com.talvira.sellershop.bean;

/**
 *
 * 选择采购
 *
 */

public class ShopBuyBean {

    private int GoodsId;
    private String GoodsName;
    private String GoodsThumb;
    /**
     * Held as a double, unlike the String prices in the Single beans of this package, so it can be
     * used in arithmetic without parsing.
     */
    private double SalePrice;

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

    public String getGoodsThumb() {
        return GoodsThumb;
    }

    public void setGoodsThumb(String GoodsThumb) {
        this.GoodsThumb = GoodsThumb;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(double SalePrice) {
        this.SalePrice = SalePrice;
    }
}
