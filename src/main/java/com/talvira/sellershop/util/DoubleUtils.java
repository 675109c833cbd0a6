/*
 * Rounds, adds and parses money amounts through BigDecimal and string scanning.
 */
package com.talvira.sellershop.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtils {
    public static double formatDouble(double value) {
        String money = value + "";
        return formatDouble(money);
    }

    public static int decimalPlaces(double value) {
        String money = value + "";
        int sIndex = money.indexOf(".");
        // Counts digits after the point in Double's string form: 1.5 gives 1, and a whole value
        // like 2.0 also gives 1.
        return money.length() - sIndex - 1;
    }

    public static double formatDouble(String value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        // RoundingMode.DOWN truncates toward zero: 3.149 gives 3.14 and -1.239 gives -1.23.
        return bigDecimal.setScale(2, RoundingMode.DOWN).doubleValue();
    }

    public static double add(double v1, double v2) {
        // Going through Double.toString keeps the short decimal forms, so 0.1 plus 0.2 yields 0.3
        // instead of the binary sum.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double getDoubleValue(String money) {
        if (money != null && money.length() != 0) {
            StringBuffer sb = new StringBuffer();
            // Keeps the first run of digits with at most one point, skipping leading non-digits:
            // "$12.50 each" yields 12.5, ".5" yields 5, and text without digits falls to 0.
            for (char c : money.toCharArray()) {
                if (c >= '0' && c <= '9') {
                    sb.append(c);
                } else if (c == '.') {
                    if (sb.length() == 0) {
                        continue;
                    }
                    if (sb.indexOf(".") == -1) {
                        sb.append(c);
                    } else {
                        break;
                    }
                } else if (sb.length() != 0) {
                    break;
                }
            }
            try {
                return Double.parseDouble(sb.toString());
            } catch (Exception e) {
            }
        }
        return 0;
    }
}
