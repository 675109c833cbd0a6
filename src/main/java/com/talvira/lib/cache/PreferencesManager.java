/*
 * Reads and writes string and int settings in one private SharedPreferences file of the
 * Application held by AppEngine.
 */
package com.talvira.lib.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvira.lib.AppEngine;

/**
 * Key/value settings of the lib code (language, mac address), kept in one SharedPreferences file
 * of the Application set on AppEngine.
 */
public class PreferencesManager {

    private static final String PREFERENCES_NAME = "lib_preferences";

    /**
     * Needs AppEngine.setApplication to have run first; the file is looked up on each call.
     */
    private static SharedPreferences getPreferences() {
        return AppEngine.getApplication().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        // A missing key reads as 0.
        return getPreferences().getInt(key, 0);
    }
}
