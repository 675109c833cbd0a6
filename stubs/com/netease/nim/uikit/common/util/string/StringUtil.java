/*
 * Stand-in for the NetEase IM UIKit's StringUtil: random UUIDs for file names.
 */
package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

public class StringUtil {

    /** 32 hex digits, no hyphens. */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The 36-character form with hyphens. */
    public static String get36UUID() {
        return UUID.randomUUID().toString();
    }
}
