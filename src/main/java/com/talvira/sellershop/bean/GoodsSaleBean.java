/*
 * Carries one product's sales summary: id, name, quantity, unit sale price and total amount, each
 * with a plain getter and setter.
 */
package com.talvira.sellershop.bean;

public class GoodsSaleBean {

    /**
     * GoodsId : 0
     * GoodsName :
     * TotalAmount : 0
     * GoodsNumber : 0
     * GoodsSalePrice : 0
     */

    private int GoodsId;
    private String GoodsName;
    /**
     * Stored as given; the class never computes it from GoodsNumber and GoodsSalePrice, so the
     * three agree only if the source supplies them that way.
     */
    private double TotalAmount;
    private int GoodsNumber;
    private double GoodsSalePrice;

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

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public int getGoodsNumber() {
        return GoodsNumber;
    }

    public void setGoodsNumber(int GoodsNumber) {
        this.GoodsNumber = GoodsNumber;
    }

    public double getGoodsSalePrice() {
        return GoodsSalePrice;
    }

    public void setGoodsSalePrice(double GoodsSalePrice) {
        this.GoodsSalePrice = GoodsSalePrice;
    }
}
