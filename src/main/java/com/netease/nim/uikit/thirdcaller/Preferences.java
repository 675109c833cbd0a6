/*
 * Stores the signed-in account and token in a private SharedPreferences file named by NAME,
 * through static helpers. init must run before any other call, because each read and write goes
 * through getSharedPreferences, which uses appContext. Saves use commit, so each write finishes
 * before the method returns.
 */
package com.netease.nim.uikit.thirdcaller;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    private static Context appContext;
    private static final String NAME = "THIRD_CALLER";

    public static void init(Context appContext) {
        // Keeps the application context rather than the given one, so a short-lived Activity
        // passed in is not held by this static field.
        Preferences.appContext = appContext.getApplicationContext();
    }

    public static void clear() {
        // Removes both the account and the token in one synchronous commit.
        getSharedPreferences().edit().clear().commit();
    }

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    private static String getString(String key) {
        // Returns null when the key was never saved or has been cleared.
        return getSharedPreferences().getString(key, null);
    }

    static SharedPreferences getSharedPreferences() {
        return appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

}
