/*
 * Holds the detail of a verification result: an int business status, a double amount, the creation
 * time and code as strings, and a list of product lines held in the nested
 * OrderProduceDetailListBean type. Both the outer class and the nested type implement
 * Serializable, so Java serialization can carry the whole object as long as the list
 * implementation is itself serializable. Unlike several other result types here, money values are
 * doubles, so binary floating-point rounding applies; for example, 0.1 + 0.2 evaluates to
 * 0.30000000000000004. No method here computes totals or relates Amount to the product lines.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：验证详情
 */

public class CodeShopBean implements Serializable {

    /**
     * Primitive int, so it reads 0 when the value is never set.
     */
    private int BusinessStatus;
    private double Amount;
    private String CreateTime;
    /**
     * The verification code is kept as a String, so leading zeros survive.
     */
    private String VerificationCode;
    /**
     * Stays null until set, so callers must check for null before iterating.
     */
    private List<OrderProduceDetailListBean> OrderProduceDetailList;

    public int getBusinessStatus() {
        return BusinessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        BusinessStatus = businessStatus;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setVerificationCode(String VerificationCode) {
        this.VerificationCode = VerificationCode;
    }

    public List<OrderProduceDetailListBean> getOrderProduceDetailList() {
        return OrderProduceDetailList;
    }

    public void setOrderProduceDetailList(List<OrderProduceDetailListBean> OrderProduceDetailList) {
        this.OrderProduceDetailList = OrderProduceDetailList;
    }

    /**
     * Static nested type, so product lines can be built without an outer instance.
     */
    public static class OrderProduceDetailListBean implements Serializable {

        private int ProductId;
        private int ProductItemId;
        private String ProductName;
        private String SpecText;
        /**
         * Price and PurchaseQuantity are stored separately, and no line total is derived here.
         */
        private double Price;
        private int PurchaseQuantity;
        /**
         * Image address string, stored as given.
         */
        private String ProductImg;

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public int getProductItemId() {
            return ProductItemId;
        }

        public void setProductItemId(int ProductItemId) {
            this.ProductItemId = ProductItemId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getSpecText() {
            return SpecText;
        }

        public void setSpecText(String SpecText) {
            this.SpecText = SpecText;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String ProductImg) {
            this.ProductImg = ProductImg;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public int getPurchaseQuantity() {
            return PurchaseQuantity;
        }

        public void setPurchaseQuantity(int PurchaseQuantity) {
            this.PurchaseQuantity = PurchaseQuantity;
        }
    }
}
