/*
 * Holds a reward summary: a total, a predicted figure and a per-day list. Each list entry carries
 * a date text, a numeric date and a reward amount.
 */
package com.talvira.businesssecretary.my.setting.model;

import java.util.List;

public class BSMyBounsDetialModel {

    /**
     * DayList : [{"BusDate":"","Date":0,"Reward":0}]
     * PredictionReward : 0
     * TotalReward : 0
     */

    public int PredictionReward;
    public int TotalReward;
    public List<DayListBean> DayList;

    /**
     * Each entry keeps the same date both as text (BusDate) and as a number (Date).
     */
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
}
