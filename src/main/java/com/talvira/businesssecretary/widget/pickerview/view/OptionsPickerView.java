/*
 * Shows one list wheel and writes its preselected index back to the shared options, so the index
 * survives a later call that sets new items.
 */
package com.talvira.businesssecretary.widget.pickerview.view;

import android.view.View;

import com.talvira.businesssecretary.widget.pickerview.adapter.ArrayWheelAdapter;
import com.talvira.businesssecretary.widget.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * One-wheel list picker: setPicker gives the items, submit reports the selected index.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wvOption1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wvOption1 = addWheel(null);
    }

    public void setPicker(List<T> optionsItems) {
        wvOption1.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        // Re-applies the stored index each time the items are replaced.
        wvOption1.setCurrentItem(mPickerOptions.option1);
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        wvOption1.setCurrentItem(option1);
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.optionsSelectListener != null) {
            // The second and third indices are always 0 because only one wheel exists.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), 0, 0, submitView);
        }
    }
}
