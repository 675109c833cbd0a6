/*
 * Builds a picker with its title and listener and shows it at once with the given items, returning
 * it so the caller can hide it later.
 */
package com.talvira.sellershop.view;

import android.content.Context;

import java.util.List;

public class PickerWheelViewFactory {

    public static PickerWheelView create(Context context, String title, List<String> mDataList,
                                         PickerWheelView.OnSelectClickListener listener) {
        PickerWheelView pickerWheelView = new PickerWheelView(context, title);
        pickerWheelView.setListener(listener);
        pickerWheelView.showCityPicker(mDataList);
        return pickerWheelView;
    }
}
