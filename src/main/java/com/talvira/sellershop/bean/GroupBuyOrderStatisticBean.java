/*
 * Holds an order count and a money total for a period bounded by start and end time strings.
 */
package com.talvira.sellershop.bean;

public class GroupBuyOrderStatisticBean {

    private double TotalAmount;
    private int OrderTotal;
    /**
     * Times stay raw strings; nothing here parses them or checks that StartTime comes before
     * EndTime.
     */
    private String StartTime;
    private String EndTime;

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getOrderTotal() {
        return OrderTotal;
    }

    public void setOrderTotal(int orderTotal) {
        OrderTotal = orderTotal;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }
}
