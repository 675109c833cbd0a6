package com.base.baselibrary.citypicker.style.citypickerview.widget.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the rows of a WheelView.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    /**
     * The row view for index; convertView may be reused.
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * A blank row, used above the first and below the last item of a non-cyclic wheel.
     */
    View getEmptyItem(View convertView, ViewGroup parent);
}
