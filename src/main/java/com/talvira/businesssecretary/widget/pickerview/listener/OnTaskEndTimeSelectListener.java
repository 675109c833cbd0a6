package com.talvira.businesssecretary.widget.pickerview.listener;

import android.view.View;

/**
 * Called by EndTimePickerView on submit: the day as "M月d日", hour "HH", minute "mm", the weekday
 * of that day, the submit view, and whether a value was picked.
 */
public interface OnTaskEndTimeSelectListener {
    void onTaskEndTimeSelect(String monthday, String hour, String min, String week, View v, boolean isSelect);
}
