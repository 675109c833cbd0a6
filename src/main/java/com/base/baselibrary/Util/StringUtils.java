package com.base.baselibrary.Util;

import android.widget.TextView;

import java.util.regex.Pattern;

public class StringUtils {


    private static final String TAG = "StringUtil";
    private static String currentString = "";


    public static String getString(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return getString(textView.getText().toString());
    }

    public static String getString(Object obj) {
        if (obj == null) {
            return "";
        }
        return getString(String.valueOf(obj));
    }

    public static String getString(CharSequence charSeq) {
        if (charSeq == null) {
            return "";
        }
        return getString(charSeq.toString());
    }

    /**
     * return true if the text is not null and not empty
     *
     * @param tx to calc
     * @return false  if tx is null or
     * length of tx <=0
     */
    public static boolean isNotEmpty(TextView tx, boolean isDelEmpty) {
        return isNotEmpty(getString(tx), isDelEmpty);
    }

    /**
     * return true if the string is not null and not empty
     *
     * @param obj toString and calc
     * @return false  if obj is null or
     * length of its string <=0
     */
    public static boolean isNotEmpty(Object obj, boolean isDelEmpty) {
        return isNotEmpty(getString(obj), isDelEmpty);
    }

    /**
     * return true if the string is not null and not empty
     *
     * @param charSeq to calc
     * @return false  if charSeq is null or
     * length of charSeq <=0
     */
    public static boolean isNotEmpty(CharSequence charSeq, boolean isDelEmpty) {
        return isNotEmpty(getString(charSeq), isDelEmpty);
    }

    /**
     * return true if the string is not null and not empty
     *
     * @param tx          to calc
     * @param isDelEmpty true  trims tx before testing
     * @return false  if tx is null or
     * length of tx <=0
     */
    public static boolean isNotEmpty(String tx, boolean isDelEmpty) {
        if (tx == null) {
            return false;
        }
        if (isDelEmpty) {
            tx = tx.trim();
        }
        if (tx.length() > 0) {
            currentString = tx;
            return true;
        }
        return false;
    }


    public static boolean isPhone(String phone) {
        if (!isNotEmpty(phone, true)) {
            return false;
        }
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-2,5-9])|(17[0-9]))\\d{8}$");
        currentString = phone;
        return p.matcher(phone).matches();
    }

    // masks digits 4 to 7 of the phone number; returns it unchanged if too short
    public static String phoneEncrypt(String phone) {
        String str=phone;
        try {
            String before=phone.substring(0, 3);
            String later=phone.substring(7,phone.length());
            str=before+"****"+later;
            return str;
        }catch (Exception e){

        }
        return str;
    }

    public static String getHMS(int time) {
        int second;
        int min;
        int hour;
        if (time < 60) {
            return time + "秒";
        } else if (time < 3600) {
            min = time / 60;
            second = time - min * 60;
            return (min + "分" + second + "秒");
        } else {
            hour = time / 60 / 60;
            min = time / 60 - (hour * 60);
            second = time - (hour * 60 * 60) - (min * 60);
            return (hour + "时" + min + "分" + second + "秒");
        }
    }

    public static String getString(String string) {
        if (string == null) {
            return "";
        }
        return string;
    }

}
