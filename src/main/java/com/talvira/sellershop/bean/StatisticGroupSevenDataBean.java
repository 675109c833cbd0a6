/*
 * Holds one statistics entry that pairs a date, kept as an unparsed string, with an integer count;
 * both are set and read only through the plain accessors below.
 */
package com.talvira.sellershop.bean;

public class StatisticGroupSevenDataBean {

    /**
     * StatisDate (string, optional): 日期 ,
     * Number (number, optional): 计数
     */

    /**
     * 日期 
     */
    private String StatisDate;
    /**
     * 计数 
     */
    private int Number;

    public String getStatisDate() {
        return StatisDate;
    }

    public void setStatisDate(String statisDate) {
        StatisDate = statisDate;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }
}
