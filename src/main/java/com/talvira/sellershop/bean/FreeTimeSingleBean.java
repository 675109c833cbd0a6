/*
 * Holds one goods entry of a timed promotion together with its list of time slots. The goods part
 * carries ids, name, thumbnail, original and promotion prices, and stock and sold counts. Each
 * slot in FreeTimePromotionTimeSetList carries a promotion id plus a date, start time and end
 * time, each paired with a separate display string. Both the outer class and the slot class
 * implement Serializable, so the whole entry, list included, can be serialized as one object as
 * long as the list instance itself is serializable.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;
import java.util.List;

public class FreeTimeSingleBean implements Serializable {

    /**
     * Id : string
     * GoodsId : int
     * GoodsName : string
     * GoodsThumb : string
     * GoodsItemId : int
     * OriginalPrice : 0
     * Price : 0
     * StockNum : 0
     * SoldNum : 0
     * FreeTimePromotionTimeSetList : [{"PromotionId":"string","PromotionDate":"string","PromotionDateText":"string","PromotionStartTime":"string","PromotionStartTimeText":"string","PromotionEndTime":"string","PromotionEndTimeText":"string"}]
     */

    private String Id;
    private int GoodsId;
    private String GoodsName;
    private String GoodsThumb;
    /**
     * Display form of the thumbnail, kept beside GoodsThumb. The two are set separately, and
     * neither is derived from the other.
     */
    private String GoodsThumbText;
    private int GoodsItemId;
    /**
     * OriginalPrice and Price are doubles stored as given. A discount such as 59.9 down to 39.9 is
     * not computed here, and nothing checks Price against OriginalPrice.
     */
    private double OriginalPrice;
    private double Price;
    /**
     * Stock and sold counts are independent ints. A remaining quantity such as 10 - 4 = 6 is not
     * derived here.
     */
    private int StockNum;
    private int SoldNum;

    /**
     * Not in the key listing above; reads 0 when never set.
     */
    private int GoodsNumber;
    /**
     * Null until set. Serializing the outer object serializes this list and every slot in it.
     */
    private List<FreeTimePromotionTimeSetListBean> FreeTimePromotionTimeSetList;

    public String getGoodsThumbText() {
        return GoodsThumbText;
    }

    public void setGoodsThumbText(String goodsThumbText) {
        GoodsThumbText = goodsThumbText;
    }

    public int getGoodsNumber() {
        return GoodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        GoodsNumber = goodsNumber;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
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

    public String getGoodsThumb() {
        return GoodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        GoodsThumb = goodsThumb;
    }

    public int getGoodsItemId() {
        return GoodsItemId;
    }

    public void setGoodsItemId(int goodsItemId) {
        GoodsItemId = goodsItemId;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int stockNum) {
        StockNum = stockNum;
    }

    public int getSoldNum() {
        return SoldNum;
    }

    public void setSoldNum(int soldNum) {
        SoldNum = soldNum;
    }

    /**
     * Returns the stored list itself, or null; check for both null and an empty list before
     * iterating.
     */
    public List<FreeTimePromotionTimeSetListBean> getFreeTimePromotionTimeSetList() {
        return FreeTimePromotionTimeSetList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list show
     * through the getter and are serialized with this object.
     */
    public void setFreeTimePromotionTimeSetList(List<FreeTimePromotionTimeSetListBean> freeTimePromotionTimeSetList) {
        FreeTimePromotionTimeSetList = freeTimePromotionTimeSetList;
    }

    /**
     * Must stay Serializable: the outer class serializes its list of these, and a non-serializable
     * element would make serialization fail with NotSerializableException.
     */
    public static class FreeTimePromotionTimeSetListBean implements Serializable {
        /**
         * PromotionId : string
         * PromotionDate : string
         * PromotionDateText : string
         * PromotionStartTime : string
         * PromotionStartTimeText : string
         * PromotionEndTime : string
         * PromotionEndTimeText : string
         */

        private int Id;
        /**
         * A String, while the slot's own Id is an int. The two are separate identifiers.
         */
        private String PromotionId;
        /**
         * Each time value has a raw form and a Text form. They are stored side by side, and
         * nothing here formats one into the other.
         */
        private String PromotionDate;
        private String PromotionDateText;
        /**
         * Start and end are separate strings; no check that the start comes before the end happens
         * in this class.
         */
        private String PromotionStartTime;
        private String PromotionStartTimeText;
        private String PromotionEndTime;
        private String PromotionEndTimeText;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getPromotionId() {
            return PromotionId;
        }

        public void setPromotionId(String promotionId) {
            PromotionId = promotionId;
        }

        public String getPromotionDate() {
            return PromotionDate;
        }

        public void setPromotionDate(String promotionDate) {
            PromotionDate = promotionDate;
        }

        public String getPromotionDateText() {
            return PromotionDateText;
        }

        public void setPromotionDateText(String promotionDateText) {
            PromotionDateText = promotionDateText;
        }

        public String getPromotionStartTime() {
            return PromotionStartTime;
        }

        public void setPromotionStartTime(String promotionStartTime) {
            PromotionStartTime = promotionStartTime;
        }

        public String getPromotionStartTimeText() {
            return PromotionStartTimeText;
        }

        public void setPromotionStartTimeText(String promotionStartTimeText) {
            PromotionStartTimeText = promotionStartTimeText;
        }

        public String getPromotionEndTime() {
            return PromotionEndTime;
        }

        public void setPromotionEndTime(String promotionEndTime) {
            PromotionEndTime = promotionEndTime;
        }

        public String getPromotionEndTimeText() {
            return PromotionEndTimeText;
        }

        public void setPromotionEndTimeText(String promotionEndTimeText) {
            PromotionEndTimeText = promotionEndTimeText;
        }
    }
}
