/*
 * Static helpers that read and write typed values in named SharedPreferences files, where XmlKey
 * is the file name, such as SYSTEM or USER. Each type has a chain of overloads: the short form
 * passes mode 0, the value of Context.MODE_PRIVATE; the mode form opens the file through the
 * static context; and the SharedPreferences form does the work. init must run before any
 * XmlKey-based call, since those calls dereference context. Writes remove and then put the key and
 * commit synchronously; the String, int and boolean readers return an empty string, 0 or false
 * when the key is missing or rejected.
 */
package com.base.baselibrary.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Set;

public class SharedPreferencesUtil {

    private static final String TAG = "SharedPreferencesUtil";


    /**
     * Set only by init; each overload that takes XmlKey throws NullPointerException while this is
     * null.
     */
    private static Context context;

    public static void init(Context context) {
        SharedPreferencesUtil.context = context;
    }

    /**
     * File names intended for use as XmlKey.
     */
    public static final String SYSTEM = "SYSTEM";
    public static final String USER = "USER";


    /**
     * A null value throws NullPointerException when it is unboxed for the long overload.
     */
    public static void saveLong(String XmlKey, String key, Long value) {
        saveLong(XmlKey, 0, key, value);
    }

    public static void saveString(String XmlKey, String key, String value) {
        saveString(XmlKey, 0, key, value);
    }

    public static SharedPreferences getSharedPreferences(String XmlKey) {
        return context.getSharedPreferences(XmlKey, Context.MODE_PRIVATE);
    }

    /**
     * time is passed to getSharedPreferences as the file mode, not as a duration; 0 is
     * MODE_PRIVATE.
     */
    public static void saveLong(String XmlKey, int time, String key, long value) {
        SharedPreferences sdf = context.getSharedPreferences(XmlKey, time);
        saveLong(sdf, key, value);
    }

    public static void saveString(String XmlKey, int time, String key, String value) {
        SharedPreferences sdf = context.getSharedPreferences(XmlKey, time);
        saveString(sdf, key, value);
    }

    /**
     * Skips the write and logs when sdf is null or key or value is null or empty, so saving ""
     * leaves any old value in place; whitespace-only strings pass, because isNotEmpty is called
     * with trimming off.
     */
    public static void saveString(SharedPreferences sdf, String key, String value) {
        if (sdf == null
                || !StringUtils.isNotEmpty(key, false)
                || !StringUtils.isNotEmpty(value, false)) {
            Log.e(TAG,
                    "save sdf == null || \n key = " + key + ";\n value = " + value + "\n >> return;");
            return;
        }
        SharedPreferences.Editor editor = sdf.edit()
                .remove(key)
                .putString(key, value);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();

    }

    /**
     * Has no null or empty checks, unlike saveString; a null sdf throws NullPointerException.
     */
    public static void saveLong(SharedPreferences sdf, String key, long value) {
        SharedPreferences.Editor editor = sdf.edit()
                .remove(key)
                .putLong(key, value);
        editor.commit();

    }

    public static String getString(String XmlKey, String key) {
        return getString(XmlKey, 0, key);
    }

    public static void saveInt(String XmlKey, String key, int value) {
        saveInt(XmlKey, 0, key, value);
    }

    public static void saveInt(String XmlKey, int time, String key, int value) {
        SharedPreferences sdf = context.getSharedPreferences(XmlKey, time);
        saveInt(sdf, key, value);
    }

    public static void saveInt(SharedPreferences sdf, String key, int value) {
        if (sdf == null
                || !StringUtils.isNotEmpty(key, false)
                || !StringUtils.isNotEmpty(value + "", false)) {
            Log.e(TAG,
                    "save sdf == null || \n key = " + key + ";\n value = " + value + "\n >> return;");
            return;
        }
        SharedPreferences.Editor editor = sdf.edit()
                .remove(key)
                .putInt(key, value);
        editor.commit();

    }

    public static int getInt(String XmlKey, String key) {
        return getInt(XmlKey, 0, key);
    }

    public static int getInt(String XmlKey, int time, String key) {
        SharedPreferences sdf = context.getSharedPreferences(XmlKey, time);
        return getInt(sdf, key);
    }

    /**
     * Returns 0 for a missing key, a null sdf or an empty key, which callers cannot tell apart
     * from a stored 0.
     */
    public static int getInt(SharedPreferences sdf, String key) {
        if (sdf == null
                || !StringUtils.isNotEmpty(key, false)
                ) {
            Log.e(TAG,
                    "save sdf == null || \n key = " + key + ";\n value = 16842788\n >> return;");
            return 0;
        }

        return sdf.getInt(key, 0);

    }

    public static Long getLong(String XmlKey, String key) {
        return getLong(XmlKey, 0, key);
    }


    public static Long getLong(String XmlKey, int time, String key) {
        SharedPreferences sdf = context.getSharedPreferences(XmlKey, time);
        return getLong(sdf, key);
    }

    /**
     * Returns 0 for a missing key; a null sdf throws, as nothing checks it here.
     */
    public static Long getLong(SharedPreferences sdf, String key) {
        return sdf.getLong(key, 0l);

    }


    public static String getString(String XmlKey, int time, String key) {
        SharedPreferences sdf = context.getSharedPreferences(XmlKey, time);
        return getString(sdf, key);
    }

    /**
     * A missing key, a null sdf or an empty key all give "", the same as a stored empty string.
     */
    public static String getString(SharedPreferences sdf, String key) {
        if (sdf == null
                || !StringUtils.isNotEmpty(key, false)
                ) {
            Log.e(TAG,
                    "save sdf == null || \n key = " + key + ";\n value = 16842788\n >> return;");
            return "";
        }

        return sdf.getString(key, "");

    }

    /**
     * Returns null, not an empty set, when the key is absent.
     */
    public static Set<String> getStringSet(String XmlKey, int time, String key) {
        SharedPreferences sdf = context.getSharedPreferences(XmlKey, time);
        return sdf.getStringSet(key, null);
    }


    public static void saveBoolean(String XmlKey, String key, boolean value) {
        saveBoolean(XmlKey, 0, key, value);
    }

    public static void saveBoolean(String XmlKey, int time, String key, boolean value) {
        SharedPreferences sdf = context.getSharedPreferences(XmlKey, time);
        saveBoolean(sdf, key, value);
    }

    public static void saveStringSet(String XmlKey, int time, String key, Set<String> values) {
        SharedPreferences sdf = context.getSharedPreferences(XmlKey, time);
        // No key or value checks here; the set is handed to putStringSet as given.
        sdf.edit().remove(key).putStringSet(key, values)
                .commit();
    }

    public static void saveBoolean(SharedPreferences sdf, String key, boolean value) {
        if (sdf == null
                || !StringUtils.isNotEmpty(key, false)) {
            Log.e(TAG,
                    "save sdf == null || \n key = " + key + ";\n value = " + value + "\n >> return;");
            return;
        }
        SharedPreferences.Editor editor = sdf.edit()
                .remove(key)
                .putBoolean(key, value);
        editor.commit();

    }

    public static boolean getBoolean(String XmlKey, String key) {
        return getBoolean(XmlKey, 0, key);
    }

    public static boolean getBoolean(String XmlKey, int time, String key) {
        SharedPreferences sdf = context.getSharedPreferences(XmlKey, time);
        return getBoolean(sdf, key);
    }

    /**
     * Returns false for a missing key, a null sdf or an empty key, the same as a stored false.
     */
    public static boolean getBoolean(SharedPreferences sdf, String key) {
        if (sdf == null
                || !StringUtils.isNotEmpty(key, false)
                ) {
            Log.e(TAG,
                    "save sdf == null || \n key = " + key + ";\n value = 16842788\n >> return;");
            return false;
        }

        return sdf.getBoolean(key, false);

    }

    public static void clear(String XmlKey) {
        // Deletes every key in the file, not a single entry, and always opens it with
        // MODE_PRIVATE.
        context.getSharedPreferences(XmlKey, Context.MODE_PRIVATE).edit().clear().commit();
    }


}
