package com.base.baselibrary.Util;

/**
 * Number parsing for user input: text that is not a number gives 0.
 */
public class TypeCastHelper {

    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Decimals are cut off; values beyond the int range give Integer.MAX_VALUE/MIN_VALUE.
     */
    public static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
