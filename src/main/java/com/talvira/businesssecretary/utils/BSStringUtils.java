/*
 * Shortens a name for display. Null or empty gives " ", a name longer than two characters keeps
 * its last two ("abcd" gives "cd"), and any other name is returned unchanged.
 */
package com.talvira.businesssecretary.utils;

import android.text.TextUtils;

public class BSStringUtils {
    public static String getUserName(String name) {
        if (TextUtils.isEmpty(name))
            return " ";
        int length = name.length();
        if (length != 2) {
            if (length > 2) {
                return name.substring(length - 2, length);
            } else {
                return name;
            }
        }
        return name;
    }
}
