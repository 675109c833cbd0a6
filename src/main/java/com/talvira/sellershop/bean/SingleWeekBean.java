/*
 * Represents one selectable day of the week: a numeric week value, its display text and a selected
 * flag. It is Serializable, and its setters return the bean so an item can be built in one chained
 * call.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

/**
 * 功能简述: 周几Bean
 */
public class SingleWeekBean implements Serializable {

    private boolean select;
    private int week;
    private String weekStr;

    public boolean isSelect() {
        return select;
    }

    public SingleWeekBean setSelect(boolean select) {
        this.select = select;
        return this;
    }

    public int getWeek() {
        return week;
    }

    public SingleWeekBean setWeek(int week) {
        this.week = week;
        return this;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public SingleWeekBean setWeekStr(String weekStr) {
        this.weekStr = weekStr;
        return this;
    }
}
