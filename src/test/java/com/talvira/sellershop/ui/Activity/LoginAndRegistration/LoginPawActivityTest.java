/*
 * Tests password login against the local backend. The tests cover a successful login that reaches
 * MainActivity with the shop state, a disabled login button while the phone is empty, a server
 * refusal for a wrong password that stores no session, and an account without a password. For that
 * account, the test follows the set-password dialog to SettingPawActivity and back to login. The
 * last test depends on that order of screens: dialog, then set screen, then LoginPawActivity
 * again.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.view.dialog.NeedSetPasswordDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/** Password login of the seeded seller, and the login screen's error paths. */
@RunWith(RobolectricTestRunner.class)
public class LoginPawActivityTest {

    @Before
    public void server() {
        // @Before calls start before every test in this class, unlike the other classes here,
        // which call it once per class.
        BackendProcess.start();
    }

    @Test
    public void sellerLogsInWithPasswordAndReachesMain() {
        // loginSeller performs the whole login and returns the intent that starts MainActivity.
        Intent main = AppFlow.loginSeller();
        // open shop: FindSellerShopApplyStatusV2 status 4 goes to MainActivity with that state
        assertEquals(4, main.getIntExtra("key_state", -1));
        // A successful login must leave a non-empty SessionId in the USER preferences.
        assertFalse(SharedPreferencesUtil.getString("USER", "SessionId").isEmpty());
        assertEquals("3", UserInfoManager.getUserType());
        // The role type may arrive after the login response. The return value of waitFor is not
        // checked, so this step only waits.
        AppFlow.waitFor(() -> "3".equals(UserInfoManager.getRoleType()));
    }

    @Test
    public void emptyPhoneKeepsLoginOffAndWrongPasswordShowsServerMessage() {
        AppFlow.grantAll();
        AppFlow.splashInit();
        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.edit_phone);
        EditText paw = login.findViewById(R.id.edit_paw);
        paw.setText("123456");
        // With only the password filled, the login button stays disabled. It becomes enabled once
        // a phone number is entered.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        phone.setText(AppFlow.SELLER_PHONE);
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        paw.setText("wrong1");
        login.findViewById(R.id.tv_login).performClick();
        // The expected toast text is the wrong-password message from the server, not a check done
        // by the client.
        AppFlow.waitFor(() -> "密码错误".equals(AppFlow.lastToast()));
        // A refused login must not store a SessionId.
        assertTrue(SharedPreferencesUtil.getString("USER", "SessionId").isEmpty());
    }

    @Test
    public void accountWithoutPasswordSetsOneThenLogsIn() {
        // /debug/set clears Password on the Account whose Phone is the seller's phone. This
        // produces an account that has no password yet.
        BackendProcess.get("/debug/set?name=Account&key=Phone&value=" + AppFlow.SELLER_PHONE + "&Password=");
        AppFlow.grantAll();
        AppFlow.splashInit();
        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(AppFlow.SELLER_PHONE);
        ((EditText) login.findViewById(R.id.edit_paw)).setText("anything");
        login.findViewById(R.id.tv_login).performClick();
        // The login response arrives asynchronously. The dialog is a fragment, so the test polls
        // for its NeedSetPasswordDialog tag.
        AppFlow.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("NeedSetPasswordDialog") != null);
        assertEquals("请先设置登录密码", AppFlow.lastToast());
        NeedSetPasswordDialog dialog = (NeedSetPasswordDialog) login.getSupportFragmentManager().findFragmentByTag("NeedSetPasswordDialog");
        // The dialog's go-set button is what starts SettingPawActivity.
        dialog.getDialog().findViewById(R.id.need_set_psd_go_set_btn).performClick();

        Intent setIntent = AppFlow.started(SettingPawActivity.class);
        // typeNext set to action_set_pwd is the extra that puts SettingPawActivity in set-password
        // mode.
        assertEquals(SettingPawActivity.action_set_pwd, setIntent.getStringExtra("typeNext"));
        SettingPawActivity set = Robolectric.buildActivity(SettingPawActivity.class, setIntent).setup().get();
        ((EditText) set.findViewById(R.id.edit_paw)).setText("first1");
        set.findViewById(R.id.tv_btn_next).performClick();
        // After the new password is saved, the set screen starts LoginPawActivity again and shows
        // the success toast.
        AppFlow.started(LoginPawActivity.class);
        assertEquals("密码设置成功", AppFlow.lastToast());

        LoginPawActivity again = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.edit_phone)).setText(AppFlow.SELLER_PHONE);
        ((EditText) again.findViewById(R.id.edit_paw)).setText("first1");
        again.findViewById(R.id.tv_login).performClick();
        // Logging in with the newly set password must reach MainActivity.
        AppFlow.started(MainActivity.class);
    }
}
