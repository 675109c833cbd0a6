package com.talvira.businesssecretary.main.my.activity.bean;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One month in the evaluation month picker, held as a Calendar inside that month.
 */
public class BSEntityMonthItem implements Serializable {

    public Calendar calendar;

    public BSEntityMonthItem(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
