/*
 * Holds the single application number returned for a shop application, with a plain getter and
 * setter.
 */
package com.talvira.sellershop.bean;

public class ApplyShopResultBean {

    private String ApplyNo;

    public void setApplyNo(String ApplyNo) {
        this.ApplyNo = ApplyNo;
    }

    public String getApplyNo() {
        return ApplyNo;
    }
}
