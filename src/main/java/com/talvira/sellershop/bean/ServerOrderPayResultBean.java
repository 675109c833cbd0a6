/*
 * Holds a pay result for a service order: a settlement code, the order code, an int status and a
 * total amount.
 */
package com.talvira.sellershop.bean;

public class ServerOrderPayResultBean {
    private String SettlementCode;
    private String OrderCode;
    private int Status;
    /**
     * TotalAmount is a String here, unlike the double totals in the order beans, so arithmetic on
     * it needs parsing first.
     */
    private String TotalAmount;

    public String getSettlementCode() {
        return SettlementCode;
    }

    public void setSettlementCode(String settlementCode) {
        SettlementCode = settlementCode;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }
}
