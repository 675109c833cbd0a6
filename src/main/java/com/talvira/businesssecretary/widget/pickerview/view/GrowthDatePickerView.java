/*
 * Fills a year wheel and a two-digit month wheel, then resolves the preselection from the options'
 * strings. It falls back to the current year and month when a string is empty or not found. Submit
 * passes the selected strings to the growth listener.
 */
package com.talvira.businesssecretary.widget.pickerview.view;

import android.text.TextUtils;
import android.view.View;

import com.talvira.businesssecretary.widget.pickerview.adapter.ArrayWheelAdapter;
import com.talvira.businesssecretary.widget.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year and month picker for the growth value and bonus lists. Years run from five years ago to
 * this year, months "01" to "12"; the preselection is the options' year/month, or this month.
 */
public class GrowthDatePickerView extends BasePickerView {

    private static final int YEARS_BACK = 5;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();

    public GrowthDatePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // Six entries: for a current year Y, Y-5 through Y inclusive.
        for (int y = thisYear - YEARS_BACK; y <= thisYear; y++) {
            years.add(String.valueOf(y));
        }
        for (int m = 1; m <= 12; m++) {
            months.add(twoDigits(m));
        }
        wvYear = addWheel("年");
        wvMonth = addWheel("月");
        wvYear.setAdapter(new ArrayWheelAdapter<>(years));
        wvMonth.setAdapter(new ArrayWheelAdapter<>(months));

        String year = TextUtils.isEmpty(pickerOptions.year) ? String.valueOf(thisYear) : pickerOptions.year;
        String month = TextUtils.isEmpty(pickerOptions.month) ? twoDigits(now.get(Calendar.MONTH) + 1) : pickerOptions.month;
        int yearIndex = years.indexOf(year);
        // A year outside the list selects the last entry, which is the current year.
        wvYear.setCurrentItem(yearIndex < 0 ? years.size() - 1 : yearIndex);
        // Pads a one-digit month, so "3" matches "03".
        int monthIndex = months.indexOf(month.length() == 1 ? "0" + month : month);
        // MONTH is zero-based and the list starts at "01", so the current month's MONTH value is
        // already its index.
        wvMonth.setCurrentItem(monthIndex < 0 ? now.get(Calendar.MONTH) : monthIndex);
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.onGrowthSelectListener != null) {
            mPickerOptions.onGrowthSelectListener.onGrowthDateSelect(years.get(wvYear.getCurrentItem()), months.get(wvMonth.getCurrentItem()));
        }
    }
}
