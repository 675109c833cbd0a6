/*
 * Covers login by SMS code. askCode switches the login screen to code mode, enters the phone and
 * follows the app to the code screen with "typeNext" "1". enter types a code and presses next. The
 * tests check three cases: a normal seller reaches MainActivity; an old merchant must set a
 * password and then goes through shop creation to the licence screen; a wrong code shows the
 * server's message.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.testing.GoodsSteps;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.Activity.LicAttestation.PutInLicActivity;
import com.talvira.sellershop.ui.Activity.LicAttestation.UpdateStoreActivity;
import com.talvira.sellershop.ui.Activity.ShopEnter.UpdateStoryActivity;
import com.talvira.sellershop.view.VerifyCodeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendProcess;

/** SMS-code login from the login screen's code mode. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** Login screen in code mode: phone, "获取验证码"; returns the code screen the app opens. */
    private static VerificationCodeActivity askCode(String phone) {
        AppFlow.grantAll();
        AppFlow.splashInit();
        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        // Code mode relabels the login button as the request for a code, as the next line asserts.
        login.findViewById(R.id.tv_code_login).performClick();
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_login)).getText().toString());
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        // With a phone typed in, the button is enabled.
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        Intent code = AppFlow.started(VerificationCodeActivity.class);
        assertEquals("1", code.getStringExtra("typeNext"));
        return Robolectric.buildActivity(VerificationCodeActivity.class, code).setup().get();
    }

    /**
     * Types into the VerifyCodeView's inner EditText and presses next; the caller chooses the
     * code, right or wrong.
     */
    private static void enter(VerificationCodeActivity screen, String code) {
        ((VerifyCodeView) screen.findViewById(R.id.VerifyCodeView)).getEditText().setText(code);
        screen.findViewById(R.id.tv_btn_next).performClick();
    }

    @Test
    public void sellerLogsInWithSmsCode() {
        VerificationCodeActivity screen = askCode(AppFlow.SELLER_PHONE);
        // In login mode ("1") the code screen's button reads as login.
        assertEquals("登录", ((TextView) screen.findViewById(R.id.tv_btn_next)).getText().toString());
        enter(screen, BackendProcess.lastSmsCode(AppFlow.SELLER_PHONE));
        // -1 is the default when key_state is absent, so that case fails the check against 4.
        assertEquals(4, AppFlow.started(MainActivity.class).getIntExtra(MainActivity.key_state, -1));
    }

    /** From the SMS-code login, an old merchant's first login sets a new password and goes on to shop creation. */
    @Test
    public void oldMerchantSetsPasswordThenCreatesShop() {
        // The code login leads this phone to the password step, as the assertions below require.
        String phone = "13800000005";
        enter(askCode(phone), BackendProcess.lastSmsCode(phone));
        Intent set = AppFlow.started(SettingPawActivity.class);
        // The password step opened from here runs in the same mode as a reset, "3".
        assertEquals("3", set.getStringExtra("typeNext"));
        SettingPawActivity paw = Robolectric.buildActivity(SettingPawActivity.class, set).setup().get();
        ((EditText) paw.findViewById(R.id.edit_paw)).setText("old789");
        paw.findViewById(R.id.tv_btn_next).performClick();
        Intent kinds = AppFlow.started(UpdateStoreActivity.class);
        assertTrue(BackendProcess.get("/debug/table?name=Account").contains("\"Phone\":\"" + phone + "\",\"Password\":\"old789\""));

        // The kind chooser → 实体店 → the form; the created shop goes on to its licence (an old merchant pays no fee).
        UpdateStoreActivity chooser = Robolectric.buildActivity(UpdateStoreActivity.class, kinds).setup().get();
        chooser.findViewById(R.id.update_store_physical_store_btn).performClick();
        // The chooser starts the form for a result, so its Intent is taken from the for-result
        // queue, not through AppFlow.started.
        Intent form = shadowOf(chooser).getNextStartedActivityForResult().intent;
        UpdateStoryActivity shop = Robolectric.buildActivity(UpdateStoryActivity.class, form).setup().get();
        ShopFlow.fillShop(shop, "周记老店");
        shop.findViewById(R.id.tv_btn_creation).performClick();
        Intent lic = AppFlow.started(PutInLicActivity.class);
        // Choosing the physical store reaches the licence screen as typeStore 1.
        assertEquals(1, lic.getIntExtra("typeStore", 0));
        // The latest dialog is closed, so the flow did not stop on a dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shop.isFinishing());
        // Robolectric does not carry results between separately built activities, so the form's
        // result code is handed to the chooser by hand; the chooser then finishes.
        shadowOf(chooser).receiveResult(form, shadowOf(shop).getResultCode(), null);
        assertTrue(chooser.isFinishing());
        // The locally kept apply number must match the ApplyNo on the server's Store row named
        // 周记老店.
        assertEquals(GoodsSteps.recordWith("Store", "ShopName", "周记老店").get("ApplyNo").getAsString(), UserInfoManager.getApplyNo());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        VerificationCodeActivity screen = askCode(AppFlow.SELLER_PHONE);
        String right = BackendProcess.lastSmsCode(AppFlow.SELLER_PHONE);
        // Enters 000000, or 111111 if the real code is 000000, so the entered code never matches.
        enter(screen, right.equals("000000") ? "111111" : "000000");
        // The message comes from the server's reply, so it is polled.
        AppFlow.waitFor(() -> "验证码错误".equals(AppFlow.lastToast()));
    }
}
