package com.talvira.sellershop.bean;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One week in the week picker: its first and last day. The empty constructor makes a blank cell
 * (both null). Serializable because it is passed back as an intent extra.
 */
public class EntityWeekItem implements Serializable {

    private Calendar calendarStart;
    private Calendar calendarEnd;

    public EntityWeekItem() {
    }

    public EntityWeekItem(Calendar calendarStart, Calendar calendarEnd) {
        this.calendarStart = calendarStart;
        this.calendarEnd = calendarEnd;
    }

    public Calendar getCalendarStart() {
        return calendarStart;
    }

    public Calendar getCalendarEnd() {
        return calendarEnd;
    }
}
