/*
 * Walks a midnight-aligned cursor from the options' date one day at a time until it passes
 * endDate, filling parallel lists of day labels and weekdays so that one wheel index resolves
 * both. The preset strings are matched against these lists by indexOf. Submit reads the three
 * wheel positions back out of the same lists.
 */
package com.talvira.businesssecretary.widget.pickerview.view;

import android.view.View;

import com.talvira.businesssecretary.widget.pickerview.adapter.ArrayWheelAdapter;
import com.talvira.businesssecretary.widget.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Task deadline picker: a day wheel ("M月d日 星期X", from the options' date up to the end date),
 * an hour wheel (00-23) and a minute wheel (00-59). The preselection is the options' monthdayStr,
 * hourStr and minStr.
 */
public class EndTimePickerView extends BasePickerView {

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final WheelView wvDay;
    private final WheelView wvHour;
    private final WheelView wvMin;
    private final List<String> monthDays = new ArrayList<>();
    private final List<String> weeks = new ArrayList<>();
    private final List<String> hours = new ArrayList<>();
    private final List<String> mins = new ArrayList<>();

    /**
     * @param dayOfWeek Calendar.DAY_OF_WEEK, 1 (Sunday) to 7
     */
    public static String getWeekList(int dayOfWeek) {
        // Adding 7 before the modulo keeps the index non-negative: 1 (Sunday) gives 0 and 7
        // (Saturday) gives 6.
        return WEEKS[(dayOfWeek - 1 + 7) % 7];
    }

    public EndTimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        // Cloned so that moving the cursor does not change the Calendar held by the options.
        Calendar day = (Calendar) (pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance()).clone();
        // Set to midnight, so a last day whose end time falls later that day is still included by
        // the !after test.
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        Calendar end = pickerOptions.endDate;
        List<String> dayItems = new ArrayList<>();
        // A do-while, so the wheel always has at least one day, even when endDate is null or lies
        // before the start. A start on the 30th of a 31-day month with the end two days into the
        // next month gives four items: 30, 31, 1, 2.
        do {
            String monthDay = (day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日";
            String week = getWeekList(day.get(Calendar.DAY_OF_WEEK));
            monthDays.add(monthDay);
            weeks.add(week);
            dayItems.add(monthDay + " " + week);
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (end != null && !day.after(end));
        for (int h = 0; h < 24; h++) {
            hours.add(twoDigits(h));
        }
        for (int m = 0; m < 60; m++) {
            mins.add(twoDigits(m));
        }

        wvDay = addWheel(null);
        wvHour = addWheel("时");
        wvMin = addWheel("分");
        wvDay.setAdapter(new ArrayWheelAdapter<>(dayItems));
        wvHour.setAdapter(new ArrayWheelAdapter<>(hours));
        wvMin.setAdapter(new ArrayWheelAdapter<>(mins));

        // indexOf gives -1 for a missing or unmatched string, and Math.max turns that into the
        // first item.
        wvDay.setCurrentItem(Math.max(0, monthDays.indexOf(stripPadding(pickerOptions.monthdayStr))));
        wvHour.setCurrentItem(Math.max(0, hours.indexOf(pickerOptions.hourStr)));
        wvMin.setCurrentItem(Math.max(0, mins.indexOf(pickerOptions.minStr)));
    }

    /**
     * "03月07日" and "3月7日" name the same day; the wheel uses the unpadded form.
     */
    private static String stripPadding(String monthDay) {
        if (monthDay == null) {
            return null;
        }
        // Drops a zero only at the start or right after 月: "03月07日" becomes "3月7日", while "10月05日"
        // keeps the 0 in 10 and becomes "10月5日".
        return monthDay.replaceAll("(^|月)0(\\d)", "$1$2");
    }

    @Override
    protected void returnData(View submitView) {
        if (mPickerOptions.onTaskEndTimeSelectListener != null) {
            // One index serves both lists, since monthDays and weeks were filled in step.
            int dayIndex = wvDay.getCurrentItem();
            mPickerOptions.onTaskEndTimeSelectListener.onTaskEndTimeSelect(monthDays.get(dayIndex),
                    hours.get(wvHour.getCurrentItem()), mins.get(wvMin.getCurrentItem()),
                    weeks.get(dayIndex), submitView, true);
        }
    }
}
