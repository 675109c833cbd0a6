/*
 * Reports whether a call comes within the given interval of the previous call, using one static
 * timestamp that every caller shares.
 */
package com.talvira.lib.utils.click;

public class CheckClickUtil {
    private static long lastTime;

    private CheckClickUtil() {
    }

    public static boolean isDoubleClick(long interval) {
        boolean isDoubleClick = false;
        if (System.currentTimeMillis() - lastTime < interval)
            isDoubleClick = true;
        lastTime = System.currentTimeMillis();
        return isDoubleClick;
    }


}
