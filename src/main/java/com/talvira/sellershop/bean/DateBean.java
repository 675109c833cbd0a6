/*
 * Groups a list of DateView.Data entries with the year-month label shown for them.
 */
package com.talvira.sellershop.bean;

import com.talvira.sellershop.view.DateView;

import java.util.List;

/**
 * The fields are public and have no accessors, so callers read and write them directly.
 */
public class DateBean {

    public List<DateView.Data> dataList;
    public String showYearMonth;
}
