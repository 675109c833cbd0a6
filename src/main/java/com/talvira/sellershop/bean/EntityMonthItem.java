package com.talvira.sellershop.bean;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One month in the month picker, held as a Calendar inside that month.
 */
public class EntityMonthItem implements Serializable {

    private Calendar calendar;

    public EntityMonthItem(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
