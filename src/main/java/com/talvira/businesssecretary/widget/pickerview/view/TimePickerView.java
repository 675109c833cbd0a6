/*
 * Keeps one Calendar, current, as the single source of truth: each wheel listener writes its field
 * into it and reports the change. refreshMonths and refreshDays rebuild the month and day lists
 * from current's year and month, clamped to the start and end bounds. A year change cascades
 * through refreshMonths into refreshDays, while a month change goes straight to refreshDays. The
 * bounds are copies of the options' calendars, and current is clamped into them before any wheel
 * is built.
 */
package com.talvira.businesssecretary.widget.pickerview.view;

import android.view.View;

import com.talvira.businesssecretary.widget.pickerview.adapter.ArrayWheelAdapter;
import com.talvira.businesssecretary.widget.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date/time picker. type[] switches the year, month, day, hour, minute and second wheels on; the
 * years, months and days offered stay inside startDate..endDate, and the day wheel follows the
 * length of the picked month. Submit reports the picked moment as a Date.
 */
public class TimePickerView extends BasePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final Calendar start;
    private final Calendar end;
    /**
     * The moment shown by the wheels; wheels that are off keep its value.
     */
    private final Calendar current;

    private WheelView wvYear, wvMonth, wvDay, wvHour, wvMin, wvSec;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = Calendar.getInstance();
        end = Calendar.getInstance();
        if (pickerOptions.startDate != null) {
            // Only the millis are copied, so the view never mutates the options' Calendar objects.
            start.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        } else {
            start.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (pickerOptions.endDate != null) {
            end.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            end.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        current = Calendar.getInstance();
        if (pickerOptions.date != null) {
            current.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        // Clamps the initial moment so that every wheel starts inside the range.
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }

        boolean[] type = pickerOptions.type;
        if (type[0]) {
            wvYear = addWheel(pickerOptions.label_year);
            wvYear.setOnItemSelectedListener(index -> {
                int day = current.get(Calendar.DAY_OF_MONTH);
                // The day is parked at 1 before the year changes, so the Calendar cannot roll
                // over: a 29th of February moved to a non-leap year becomes the 28th rather than 1
                // March.
                current.set(Calendar.DAY_OF_MONTH, 1);
                current.set(Calendar.YEAR, years.get(index));
                current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refreshMonths();
                onChanged();
            });
        }
        if (type[1]) {
            wvMonth = addWheel(pickerOptions.label_month);
            wvMonth.setOnItemSelectedListener(index -> {
                int day = current.get(Calendar.DAY_OF_MONTH);
                current.set(Calendar.DAY_OF_MONTH, 1);
                // The same guard for months: day 31 moved to a 30-day month becomes 30, not the
                // 1st of the following month.
                current.set(Calendar.MONTH, months.get(index) - 1);
                current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                // The month list stays valid after a month change, so only the days are rebuilt.
                refreshDays();
                onChanged();
            });
        }
        if (type[2]) {
            wvDay = addWheel(pickerOptions.label_day);
            wvDay.setOnItemSelectedListener(index -> {
                current.set(Calendar.DAY_OF_MONTH, days.get(index));
                onChanged();
            });
        }
        if (type[3]) {
            wvHour = addWheel(pickerOptions.label_hours);
            wvHour.setAdapter(new ArrayWheelAdapter<>(range(0, 23)));
            // The hour list is 0 to 23, so an hour value equals its index; the minute and second
            // wheels rely on the same match.
            wvHour.setCurrentItem(current.get(Calendar.HOUR_OF_DAY));
            wvHour.setOnItemSelectedListener(index -> {
                current.set(Calendar.HOUR_OF_DAY, index);
                onChanged();
            });
        }
        if (type[4]) {
            wvMin = addWheel(pickerOptions.label_minutes);
            wvMin.setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
            wvMin.setCurrentItem(current.get(Calendar.MINUTE));
            wvMin.setOnItemSelectedListener(index -> {
                current.set(Calendar.MINUTE, index);
                onChanged();
            });
        }
        if (type[5]) {
            wvSec = addWheel(pickerOptions.label_seconds);
            wvSec.setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
            wvSec.setCurrentItem(current.get(Calendar.SECOND));
            wvSec.setOnItemSelectedListener(index -> {
                current.set(Calendar.SECOND, index);
                onChanged();
            });
        }
        // An inclusive span of years from start to end; the defaults 1900 to 2100 give 201
        // entries.
        years.addAll(range(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        if (wvYear != null) {
            wvYear.setAdapter(new ArrayWheelAdapter<>(years));
            wvYear.setCurrentItem(years.indexOf(current.get(Calendar.YEAR)));
        }
        // Runs last, once wvMonth and wvDay are assigned, so the initial month and day lists reach
        // those wheels; with the wheels off it still clamps current.
        refreshMonths();
    }

    /**
     * Months of the current year that lie inside the range; the current month is kept in it.
     */
    private void refreshMonths() {
        int year = current.get(Calendar.YEAR);
        // Only the boundary years are trimmed: in the start year the list begins at start's month,
        // and in the end year it stops at end's month. MONTH is zero-based, hence the +1.
        int first = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int last = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        months.clear();
        months.addAll(range(first, last));
        // Pulls the current month into the list: month 3 becomes 5 when the list begins at 5.
        int month = Math.max(first, Math.min(last, current.get(Calendar.MONTH) + 1));
        int day = current.get(Calendar.DAY_OF_MONTH);
        // The same day parking as in the wheel listeners, so a move to a shorter month clamps the
        // day rather than rolling over.
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.MONTH, month - 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (wvMonth != null) {
            wvMonth.setAdapter(new ArrayWheelAdapter<>(months));
            wvMonth.setCurrentItem(months.indexOf(month));
        }
        refreshDays();
    }

    /**
     * Days of the current month that lie inside the range; the current day is kept in it.
     */
    private void refreshDays() {
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH);
        // Both flags can hold at once when start and end share a month, which trims both ends of
        // the list.
        boolean startMonth = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH);
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH);
        int first = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int last = endMonth ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);
        days.clear();
        days.addAll(range(first, last));
        // Clamps into first..last: with the start on the 10th, a current day of 3 becomes 10.
        int day = Math.max(first, Math.min(last, current.get(Calendar.DAY_OF_MONTH)));
        current.set(Calendar.DAY_OF_MONTH, day);
        if (wvDay != null) {
            wvDay.setAdapter(new ArrayWheelAdapter<>(days));
            wvDay.setCurrentItem(days.indexOf(day));
        }
    }

    private void onChanged() {
        if (mPickerOptions.timeSelectChangeListener != null) {
            // getTime returns a new Date, so the listener's value does not follow later wheel
            // moves.
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /**
     * Inclusive at both ends; the list is empty when from exceeds to.
     */
    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), submitView);
        }
    }
}
