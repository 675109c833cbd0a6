/*
 * Holds a single order number string, returned unchanged by its getter and null until set.
 */
package com.talvira.sellershop.bean;

public class VipCardCostResultBean {

    /** OrderCode (string, optional): 订单号 */

    /** 订单号 */
    private String OrderCode;

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

}
