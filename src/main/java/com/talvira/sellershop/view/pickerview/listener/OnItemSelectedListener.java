package com.talvira.sellershop.view.pickerview.listener;

/**
 * Told the index a WheelView settled on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
