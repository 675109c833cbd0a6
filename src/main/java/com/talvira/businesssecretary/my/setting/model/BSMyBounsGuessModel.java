/*
 * Holds monthly and yearly predicted figures plus day and month lists of reward entries. Each
 * entry has a date text, a numeric date and a reward.
 */
package com.talvira.businesssecretary.my.setting.model;

import java.util.List;

public class BSMyBounsGuessModel {

    /**
     * DayList : [{"BusDate":"","Date":0,"Reward":0}]
     * MonthList : [{"BusDate":"","Date":0,"Reward":0}]
     * MonthPrediction : 0
     * YearPrediction : 0
     */

    public int MonthPrediction;
    public int YearPrediction;
    public List<DayListBean> DayList;
    public List<MonthListBean> MonthList;

    public static class DayListBean {
        /**
         * BusDate :
         * Date : 0
         * Reward : 0
         */

        public String BusDate;
        public int Date;
        public int Reward;
    }

    /**
     * Has the same fields as DayListBean but is a separate type, so an entry of one list cannot be
     * put into the other.
     */
    public static class MonthListBean {
        /**
         * BusDate :
         * Date : 0
         * Reward : 0
         */

        public String BusDate;
        public int Date;
        public int Reward;
    }
}
