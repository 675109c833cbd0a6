/*
 * Covers the staff login screen in three cases: a staff login that stores a session, a seller's
 * phone refused on this screen, and a staff login flagged for a password reset. The last case
 * leads to the new-password screen and then to the staff home. The helper fills the screen through
 * its intent extras and taps login, and each test checks the outcome in shared preferences or in
 * the backend's Account table.
 */
package com.talvira.sellershop.ui.Activity.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.talvira.sellershop.R;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/** Staff login from the login screen, and a staff's first login that must set a new password. */
@RunWith(RobolectricTestRunner.class)
public class StaffLoginActivityTest {

    /**
     * Runs before each test. One test changes an account's flags, so every test starts the backend
     * again.
     */
    @Before
    public void server() {
        BackendProcess.start();
    }

    @Test
    public void staffLogsInToStaffHome() {
        AppFlow.loginStaff();
        assertEquals("7", UserInfoManager.getUserType());
        // A non-empty SessionId in the "USER" preferences shows that the login was stored.
        assertTrue(!SharedPreferencesUtil.getString("USER", "SessionId").isEmpty());
    }

    /** The staff login screen opened with this phone and the test password filled in, its login tapped. */
    private static void tapLogin(String phone) {
        // Grants permissions and runs the splash setup first, as the real app would before
        // reaching login.
        AppFlow.grantAll();
        AppFlow.splashInit();
        // The screen prefills itself from the "phone" and "paw" extras, so no typing is needed.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StaffLoginActivity.class)
                .putExtra("phone", phone).putExtra("paw", AppFlow.PASSWORD);
        StaffLoginActivity login = Robolectric.buildActivity(StaffLoginActivity.class, intent).setup().get();
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void sellerAccountRefusedOnStaffLogin() {
        tapLogin(AppFlow.SELLER_PHONE);
        AppFlow.waitFor(() -> "密码错误".equals(AppFlow.lastToast())); // checked against the phone's staff account
        // The refused login leaves no session behind.
        assertTrue(SharedPreferencesUtil.getString("USER", "SessionId").isEmpty());
    }

    @Test
    public void firstStaffLoginSetsNewPassword() {
        // Flags the staff account so that its next login must set a new password.
        BackendProcess.get("/debug/set?name=Account&key=Phone&value=" + AppFlow.STAFF_PHONE + "&NeedResetPwd=true");
        tapLogin(AppFlow.STAFF_PHONE);
        Intent setIntent = AppFlow.started(SettingPawStaffActivity.class);
        // The new-password screen receives the phone from login.
        assertEquals(AppFlow.STAFF_PHONE, setIntent.getStringExtra("phone"));
        SettingPawStaffActivity set = Robolectric.buildActivity(SettingPawStaffActivity.class, setIntent).setup().get();
        ((EditText) set.findViewById(R.id.edit_paw)).setText("staff789");
        set.findViewById(R.id.tv_btn_next).performClick();
        // Saving the new password leads to the staff home.
        AppFlow.started(StaffActivity.class);
        String accounts = BackendProcess.get("/debug/table?name=Account");
        // Checks the raw table JSON for the phone followed directly by the new password, so the
        // right account was updated.
        assertTrue(accounts.contains("\"Phone\":\"" + AppFlow.STAFF_PHONE + "\",\"Password\":\"staff789\""));
    }
}
