package com.talvira.businesssecretary.widget.pickerview.listener;

/**
 * Called by WheelView when scrolling stops on an item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
