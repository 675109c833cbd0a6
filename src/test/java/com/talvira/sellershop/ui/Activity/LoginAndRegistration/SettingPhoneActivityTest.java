/*
 * Checks the phone step in registration mode ("typeNext" "2"). The title reads as registration and
 * the next button starts disabled. A malformed number is refused with a toast. A phone the server
 * already knows is refused by the server, and no next screen is started.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.BackendProcess;

/** Phone step of registration / reset: the code's own checks and the server's refusal of a known phone. */
@RunWith(RobolectricTestRunner.class)
public class SettingPhoneActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void badPhonesAreRefused() {
        AppFlow.splashInit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPhoneActivity.class).putExtra("typeNext", "2");
        SettingPhoneActivity screen = Robolectric.buildActivity(SettingPhoneActivity.class, intent).setup().get();
        assertEquals("新用户注册", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        EditText phone = screen.findViewById(R.id.edit_phone);
        // Next stays disabled while the phone field is empty.
        assertFalse(screen.findViewById(R.id.tv_btn_next).isEnabled());
        // Twelve digits, one more than a mobile number has, so the app refuses it with a toast.
        phone.setText("138000000001");
        screen.findViewById(R.id.tv_btn_next).performClick();
        assertEquals("请输入正确的手机号码", AppFlow.lastToast());
        phone.setText(AppFlow.SELLER_PHONE);
        screen.findViewById(R.id.tv_btn_next).performClick();
        // The server's refusal comes back asynchronously, so the toast is polled.
        AppFlow.waitFor(() -> "该手机号已注册".equals(AppFlow.lastToast()));
        // Null means no further activity was queued, so the flow stayed on this screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
