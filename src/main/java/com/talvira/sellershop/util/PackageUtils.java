package com.talvira.sellershop.util;

import android.content.Context;

/**
 * Whether an app is installed; the work is done by download.PackageUtils.
 */
public class PackageUtils {

    public static boolean isInstall(Context context, String packageName) {
        return com.talvira.sellershop.download.PackageUtils.isInstall(context, packageName);
    }
}
