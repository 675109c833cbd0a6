/*
 * Reports and clears the app's internal cache folder and, while external storage is mounted, its
 * external cache folder. getTotalCacheSize walks both trees with getFolderSize and turns the byte
 * total into text through getFormatSize. clearAllCache empties both folders with deleteDir and
 * reports whether every delete succeeded.
 */
package com.talvira.sellershop.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal cache and, when mounted, the external
 * cache).
 */
public class CacheUtils {

    /**
     * Total size of the cache folders as text, e.g. "0K", "12.5KB", "3.21MB".
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes the contents of the cache folders. True when everything was deleted.
     */
    public static boolean clearAllCache(Context context) {
        boolean result = deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // deleteDir stands before && so it still runs when clearing the internal cache has
            // already failed.
            result = deleteDir(context.getExternalCacheDir()) && result;
        }
        return result;
    }

    /**
     * Deletes everything below dir; dir itself is kept.
     */
    private static boolean deleteDir(File dir) {
        // A missing folder counts as already cleared.
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean result = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A directory is emptied first so that its own delete can succeed.
                    result = deleteDir(child) && result;
                }
                result = child.delete() && result;
            }
        }
        return result;
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            // listFiles gives null for a plain file or an unreadable folder, and then the file's
            // own length is used.
            return file.length();
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size = size + getFolderSize(f);
            } else {
                size = size + f.length();
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Example: 500 bytes is 0.49 KB, under 1, so the result is "0K"; 12800 bytes is 12.5 KB,
        // under 1 MB, so the result is "12.50KB" after rounding half up to two places.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
