/*
 * Holds one order as plain data: an order code, an amount, two separate pairs of numeric status
 * and status text, an order type, and a list of line items held in the nested
 * OrdersOnLineApiRequestDetailListBean. Every getter returns its field directly and every setter
 * stores its value directly, with no checks. Unset numbers therefore read as 0, and unset strings
 * and the list read as null. The accessors share no state beyond those fields, so they may be
 * called in any order.
 */
package com.talvira.sellershop.bean;

import java.util.List;

public class OrderBen {
    /**
     * "OrderType": 类型
     * "OrderStatus": 订单状态
     * "OrderStatusText": 状态文本
     * "OrderCode": 订单编号
     * ProductImg图片url地址
     * PurchaseQuantity购买数量
     */
    private String OrderCode;
    /**
     * Amount is a double, so sums built from it carry binary floating-point rounding; it is stored
     * and returned exactly as given.
     */
    private double Amount;
    /**
     * Status and StatusText form one pair and OrderStatus and OrderStatusText form another; the
     * class keeps them apart and never copies one into the other.
     */
    private int Status;
    private String StatusText;
    /**
     * The setter stores the list reference as is, with no copy, so changes made through the
     * getter's result show up in this object; it stays null until set.
     */
    private List<OrdersOnLineApiRequestDetailListBean> OrdersOnLineApiRequestDetailList;

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderStatusText() {
        return OrderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        OrderStatusText = orderStatusText;
    }

    /**
     * These fields back the getters and setters above; declaring them here changes nothing, and
     * they default to 0, 0 and null like the rest.
     */
    private int OrderType;
    private int OrderStatus;
    private String OrderStatusText;

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public List<OrdersOnLineApiRequestDetailListBean> getOrdersOnLineApiRequestDetailList() {
        return OrdersOnLineApiRequestDetailList;
    }

    public void setOrdersOnLineApiRequestDetailList(List<OrdersOnLineApiRequestDetailListBean> ordersOnLineApiRequestDetailList) {
        OrdersOnLineApiRequestDetailList = ordersOnLineApiRequestDetailList;
    }

    /**
     * One line of the order: a product id and item id, name, spec text, image url, unit price and
     * quantity, each set and read directly with no checks.
     */
    public static class OrdersOnLineApiRequestDetailListBean {
        private double Price;
        private int ProductId;
        private String ProductImg;
        private int ProductItemId;
        private String ProductName;
        /**
         * PurchaseQuantity and Price are kept separately; nothing here multiplies them into a line
         * total.
         */
        private int PurchaseQuantity;
        private String SpecText;

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int productId) {
            ProductId = productId;
        }

        public int getProductItemId() {
            return ProductItemId;
        }

        public void setProductItemId(int productItemId) {
            ProductItemId = productItemId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getSpecText() {
            return SpecText;
        }

        public void setSpecText(String specText) {
            SpecText = specText;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public void setProductImg(String productImg) {
            ProductImg = productImg;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getPurchaseQuantity() {
            return PurchaseQuantity;
        }

        public void setPurchaseQuantity(int purchaseQuantity) {
            PurchaseQuantity = purchaseQuantity;
        }
    }
}
