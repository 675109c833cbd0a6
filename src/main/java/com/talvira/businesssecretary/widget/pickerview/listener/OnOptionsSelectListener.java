package com.talvira.businesssecretary.widget.pickerview.listener;

import android.view.View;

/**
 * Called by OptionsPickerView on submit with the selected index of each wheel (0 for absent
 * wheels).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
