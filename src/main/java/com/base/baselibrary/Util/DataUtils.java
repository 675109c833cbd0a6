package com.base.baselibrary.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date string to milliseconds and the current time.
 */
public class DataUtils {

    /**
     * Milliseconds of the date written in this pattern, or 0 when it does not parse.
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Date date = dateFormat.parse(dateString);
            return date.getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static long getCurTimeLong() {
        return System.currentTimeMillis();
    }
}
