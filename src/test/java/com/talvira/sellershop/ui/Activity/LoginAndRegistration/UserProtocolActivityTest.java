/*
 * Registers a new seller from the login screen. The register link opens the protocol screen with
 * its agree bar shown. Agreeing opens the phone step in registration mode ("typeNext" "2"), then
 * the SMS code, then a password. The test then checks that the seller lands on the shop
 * application and that the server's Account table holds the phone with the chosen password.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.ui.Activity.ShopEnter.AddShopActivity;
import com.talvira.sellershop.ui.Fragment.WebFragment;
import com.talvira.sellershop.view.VerifyCodeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

import server.BackendProcess;

/** A new seller agrees to the protocol, registers with an SMS code and a password. */
@RunWith(RobolectricTestRunner.class)
public class UserProtocolActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void newSellerRegistersAndLandsOnShopApply() {
        // "139" plus a number from 10000000 to 99999998 (nextInt(89999999) gives 0 to 89999998)
        // makes an 11-digit phone. A fresh number each run lets the test register again against
        // the same backend.
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        AppFlow.grantAll();
        AppFlow.splashInit(); // loads the protocol URLs
        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();

        Intent protocolIntent = AppFlow.started(UserProtocolActivity.class);
        // isShowBtn true goes with the visible bottom bar checked below.
        assertTrue(protocolIntent.getBooleanExtra("isShowBtn", false));
        UserProtocolActivity protocol = Robolectric.buildActivity(UserProtocolActivity.class, protocolIntent).setup().get();
        // The protocol text is shown by a WebFragment added under its TAG.
        assertNotNull(protocol.getSupportFragmentManager().findFragmentByTag(WebFragment.TAG));
        assertEquals(View.VISIBLE, protocol.findViewById(R.id.user_protocol_bottom_layout).getVisibility());
        protocol.findViewById(R.id.tv_consent).performClick();

        Intent phoneIntent = AppFlow.started(SettingPhoneActivity.class);
        assertEquals("2", phoneIntent.getStringExtra("typeNext"));
        SettingPhoneActivity phoneScreen = Robolectric.buildActivity(SettingPhoneActivity.class, phoneIntent).setup().get();
        ((EditText) phoneScreen.findViewById(R.id.edit_phone)).setText(phone);
        phoneScreen.findViewById(R.id.tv_btn_next).performClick();

        Intent codeIntent = AppFlow.started(VerificationCodeActivity.class);
        assertEquals("2", codeIntent.getStringExtra("typeNext"));
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, codeIntent).setup().get();
        ((VerifyCodeView) code.findViewById(R.id.VerifyCodeView)).getEditText().setText(BackendProcess.lastSmsCode(phone));
        code.findViewById(R.id.tv_btn_next).performClick();

        Intent pawIntent = AppFlow.started(SettingPawActivity.class);
        SettingPawActivity paw = Robolectric.buildActivity(SettingPawActivity.class, pawIntent).setup().get();
        ((EditText) paw.findViewById(R.id.edit_paw)).setText("abc123");
        paw.findViewById(R.id.tv_btn_next).performClick();

        // a new seller without a shop (apply status 14) is sent to the shop application
        AppFlow.started(AddShopActivity.class);
        // The debug dump is JSON text; the check needs Phone and Password to be adjacent, in that
        // order.
        String accounts = BackendProcess.get("/debug/table?name=Account");
        assertTrue(accounts.contains("\"Phone\":\"" + phone + "\",\"Password\":\"abc123\""));
    }
}
