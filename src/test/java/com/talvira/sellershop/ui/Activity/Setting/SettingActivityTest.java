/*
 * Covers the logout, cache and about rows of the settings screen. Logout goes through a confirm
 * dialog tagged with the screen's simple class name. Confirming opens login, empties the stored
 * session id, and ends the session on the server, as a debug endpoint reports. Clearing the cache
 * shows its toast, and the about row starts the about screen.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void logoutEndsSessionAndOpensLogin() {
        ShopFlow.grantAll();
        ShopFlow.newSeller();
        // The id is read before logging out, because the local copy is emptied by then and the
        // server check below needs it.
        String session = SharedPreferencesUtil.getString("USER", "SessionId");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShopFlow.click(setting, R.id.tv_btn_logout);
        // The dialog is found by the tag the screen uses, its simple class name. A different tag
        // would make this lookup return null.
        DialogFragment dialog = (DialogFragment) setting.getSupportFragmentManager().findFragmentByTag(SettingActivity.class.getSimpleName());
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.tv_btn_confirm).performClick();
        assertNotNull(ShopFlow.started(LoginPawActivity.class));
        assertTrue(SharedPreferencesUtil.getString("USER", "SessionId").isEmpty());
        // the server no longer knows the session
        assertTrue(BackendProcess.get("/debug/expireSession?id=" + session).contains("false"));
    }

    @Test
    public void clearCacheShowsMessage() {
        // No seller is seeded here, so the cache and about rows are expected to work without a
        // logged-in session.
        ShopFlow.grantAll();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShopFlow.click(setting, R.id.ll_clear_cache);
        assertEquals("清空缓存成功", ShopFlow.toast());
        ShopFlow.click(setting, R.id.ll_about_us);
        assertNotNull(ShopFlow.started(AboutUSActivity.class));
    }
}
