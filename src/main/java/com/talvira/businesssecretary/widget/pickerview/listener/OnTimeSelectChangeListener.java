package com.talvira.businesssecretary.widget.pickerview.listener;

import java.util.Date;

/**
 * Called by TimePickerView each time a wheel settles on a new value, before submit.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
