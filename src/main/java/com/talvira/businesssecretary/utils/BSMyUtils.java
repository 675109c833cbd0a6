/*
 * Formatting helpers for numbers and dates. They produce two-decimal strings, the day number of
 * the current month's last day, and a Chinese display form of a timestamp that combines month,
 * day, weekday name and time.
 */
package com.talvira.businesssecretary.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BSMyUtils {
    /**
     * 保留小数点后两位数
     *
     * @param data 带小数点的数字
     */
    public static String DecimalFormat(float data) {
        // The pattern always prints two decimals and at least one integer digit, so 3.14159f gives
        // "3.14" and 0.5f gives "0.50".
        java.text.DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(data);
    }

    public static String getMonthLastFay() {
        Calendar time = Calendar.getInstance();
        // getActualMaximum gives the length of the current month, so a 30-day month returns "30"
        // and February returns "28" or "29" depending on the year.
        time.set(Calendar.DAY_OF_MONTH, time.getActualMaximum(Calendar.DAY_OF_MONTH));
        return time.get(Calendar.DATE) + "";
    }

    /**
     * 转换时间样式
     *
     * @param iPublishTime yyyy-MM-dd HH:mm:ss
     * @return 10月10日 星期一 09:43
     */
    public static String getTimeShow(String iPublishTime) {
        if (iPublishTime == null)
            return null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Input that does not match yyyy-MM-dd HH:mm:ss throws ParseException, which is
            // printed and leads to a null return.
            Date date = sdf.parse(iPublishTime);
            if (date != null) {
                String week = getWeekOfDate(date);
                String timeShow = "MM月dd日 HH:mm";
                String format = new SimpleDateFormat(timeShow).format(date);
                if (format != null && format.contains(" ")) {
                    // The formatted "MM月dd日 HH:mm" splits at its single space into a date part and
                    // a time part. The weekday from getWeekOfDate is placed between them, and the
                    // three parts are joined by single spaces.
                    String[] split = format.split(" ");
                    if (split != null && split.length > 1) {
                        String[] data ={split[0],week,split[1]};
                        StringBuffer buffer = new StringBuffer();
                        for (int i=0;i<data.length;i++){
                            buffer.append(data[i]);
                            if (i<data.length-1){
                                buffer.append(" ");
                            }
                        }
                        return buffer.toString();
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param mData 只要获取周如：星期三
     */
    public static String getWeekOfDate(Date mData) {
        String[] weekDaysName = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mData);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // weekDaysName, which starts with Sunday.
        int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (i < 0) {
            i = 0;
        }
        return  weekDaysName[i];
    }
}
