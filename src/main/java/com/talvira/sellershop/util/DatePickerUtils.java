/*
 * Shows a date dialog and converts between Calendar values and display strings. The dialog starts
 * at the moment this object was constructed and reports the chosen date through DataSelectListener
 * with Android's zero-based month; loadTime adds one to the month when formatting.
 */
package com.talvira.sellershop.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/***
 * 时间选择器
 */
public class DatePickerUtils {

    private Calendar calendar;

    public DatePickerUtils() {
        calendar = Calendar.getInstance();
    }

    public void ShowDataPicker(Context context, final DataSelectListener listener) {
        DatePickerDialog.OnDateSetListener dataListen = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay) {
                listener.onData(mYear, mMonth, mDay);
            }
        };
        new DatePickerDialog(context, dataListen, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static String[] loadTime(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // Calendar months run 0 to 11; for MONTH 2 and day 5 the first string ends in -03-05 and
        // the second in 3月.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuffer sb = new StringBuffer();
        sb.append(year).append("-").append(month > 9 ? month : "0" + month).append("-").append(day > 9 ? day : "0" + day);
        StringBuffer sb2 = new StringBuffer();
        sb2.append(year).append("年").append(month).append("月");
        return new String[]{sb.toString(), sb2.toString()};
    }


    /**
     * 设置Calendar.MONTH时注意月份从0开始
     *
     * @param fileds
     * @param values
     * @return
     */
    public static Calendar create(int[] fileds, int[] values) {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < fileds.length; i++) {
            // Fields and values are paired by index, so values must be at least as long as fileds;
            // fields not set keep the current time.
            calendar.set(fileds[i], values[i]);
        }
        return calendar;
    }


    public interface DataSelectListener {
        void onData( int year, int month, int day);
    }


    public static boolean isAfter(Calendar start,Calendar end){
       // True only when end is strictly later; equal instants give false.
       return end.compareTo(start)>0;
    }


}
