package com.talvira.businesssecretary.widget.pickerview.listener;

/**
 * Called by GrowthDatePickerView on submit with the picked year ("2024") and month ("03").
 */
public interface OnGrowthSelectListener {
    void onGrowthDateSelect(String year, String month);
}
