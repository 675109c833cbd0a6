/*
 * Checks the save and read rules of SharedPreferencesUtil under Robolectric.
 */
package com.base.baselibrary.Util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesUtilTest {

    /**
     * init must run before any save or read, so it is repeated before each test.
     */
    @Before
    public void init() {
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savesAndReadsValuesAndSkipsEmptyStrings() {
        SharedPreferencesUtil.saveString(SharedPreferencesUtil.USER, "sessionId", "abc");
        // Saving an empty string leaves the stored value in place.
        SharedPreferencesUtil.saveString(SharedPreferencesUtil.USER, "sessionId", "");
        assertEquals("abc", SharedPreferencesUtil.getString(SharedPreferencesUtil.USER, "sessionId"));

        SharedPreferencesUtil.saveInt(SharedPreferencesUtil.SYSTEM, "roleType", 7);
        // saveInt writes a plain int that can be read straight from the SharedPreferences of that
        // file.
        assertEquals(7, SharedPreferencesUtil.getSharedPreferences(SharedPreferencesUtil.SYSTEM).getInt("roleType", 0));
        // A missing key reads as an empty string, not null.
        assertEquals("", SharedPreferencesUtil.getString(SharedPreferencesUtil.USER, "missing"));
    }
}
