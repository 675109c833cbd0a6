/*
 * Holds two ints, an order status and a pay status, each with a plain getter and setter; unset
 * values read as 0.
 */
package com.talvira.sellershop.bean;

public class PayStateBean {
    /**
     * OrderStatus : 6
     * PayStatus : 1
     */

    private int OrderStatus;

    public int getPayStatus() {
        return PayStatus;
    }

    private int PayStatus;

    public void setPayStatus(int payStatus) {
        PayStatus = payStatus;
    }

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }
}
