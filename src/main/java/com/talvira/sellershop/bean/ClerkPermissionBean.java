/*
 * Holds two boolean permission switches for a clerk. Both default to false until set.
 */
package com.talvira.sellershop.bean;

/**
 * 说明：店员 权限
 */

public class ClerkPermissionBean {

    private boolean IsOpenNotity;
    private boolean IsOpenHistory;

    /**
     * The accessor names keep the field's Is prefix, which gives isIsOpenNotity.
     */
    public boolean isIsOpenNotity() {
        return IsOpenNotity;
    }

    public void setIsOpenNotity(boolean IsOpenNotity) {
        this.IsOpenNotity = IsOpenNotity;
    }

    public boolean isIsOpenHistory() {
        return IsOpenHistory;
    }

    public void setIsOpenHistory(boolean IsOpenHistory) {
        this.IsOpenHistory = IsOpenHistory;
    }
}
