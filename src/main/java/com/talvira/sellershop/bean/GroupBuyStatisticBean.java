/*
 * Holds a grand money total and a list of per-time entries, each pairing a time string with its
 * own amount.
 */
package com.talvira.sellershop.bean;

import java.util.List;

public class GroupBuyStatisticBean {

    /**
     * Stored apart from the list; nothing here checks that the entry amounts add up to it.
     */
    private double TotalAmount;
    /**
     * No initializer, so the getter returns null until a list is set.
     */
    private List<GroupBusineDataStaticListBean> GroupBusineDataStaticList;

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double TotalAmount) {
        this.TotalAmount = TotalAmount;
    }

    public List<GroupBusineDataStaticListBean> getGroupBusineDataStaticList() {
        return GroupBusineDataStaticList;
    }

    public void setGroupBusineDataStaticList(List<GroupBusineDataStaticListBean> GroupBusineDataStaticList) {
        this.GroupBusineDataStaticList = GroupBusineDataStaticList;
    }

    /**
     * Static nested entry type, creatable without an outer instance; StaticTime is kept as a plain
     * string.
     */
    public static class GroupBusineDataStaticListBean {

        private String StaticTime;
        private double TotalAmount;

        public String getStaticTime() {
            return StaticTime;
        }

        public void setStaticTime(String StaticTime) {
            this.StaticTime = StaticTime;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double TotalAmount) {
            this.TotalAmount = TotalAmount;
        }
    }
}
