package com.talvira.businesssecretary.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called by TimePickerView when the submit button is pressed, with the picked date.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
