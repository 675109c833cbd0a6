/*
 * Backs a wheel view with a list, without copying it. The row count is the list size, or 0 for a
 * null list, and each row's text is String.valueOf of the item, so a null item shows "null".
 */
package com.base.baselibrary.adapter;

import android.content.Context;

import com.base.baselibrary.citypicker.style.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * Wheel adapter over a list; each row shows String.valueOf(item).
 */
public class ListWheelAdapter<T> extends AbstractWheelTextAdapter {

    private List<T> items;

    public ListWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.valueOf(items.get(index));
    }
}
