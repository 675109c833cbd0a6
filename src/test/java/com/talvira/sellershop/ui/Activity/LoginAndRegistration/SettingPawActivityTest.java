/*
 * Drives the forgotten-password flow end to end against the local backend: the login screen's
 * forgot link opens the phone step, then the SMS-code step, then the new-password step. At each
 * step the Intent the app started is captured with AppFlow.started and rebuilt with Robolectric,
 * so the next screen gets the same extras. The "typeNext" extra stays "3" through all three steps.
 * After the reset, the old password must be refused and the new one accepted.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.view.VerifyCodeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/** Forgotten password reset by SMS code; the new password then logs in. */
@RunWith(RobolectricTestRunner.class)
public class SettingPawActivityTest {

    @BeforeClass
    public static void server() {
        // Started once for the class; the test reads the SMS code from this backend and logs in
        // against it.
        BackendProcess.start();
    }

    @Test
    public void forgottenPasswordIsResetAndNewOneLogsIn() {
        AppFlow.grantAll();
        AppFlow.splashInit();
        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        // Under Robolectric the click only records the started Intent, so the next line fetches it
        // rather than a live screen.
        login.findViewById(R.id.tv_forget_paw).performClick();

        Intent phoneIntent = AppFlow.started(SettingPhoneActivity.class);
        assertEquals("3", phoneIntent.getStringExtra("typeNext"));
        SettingPhoneActivity phone = Robolectric.buildActivity(SettingPhoneActivity.class, phoneIntent).setup().get();
        ((EditText) phone.findViewById(R.id.edit_phone)).setText(AppFlow.SELLER_PHONE);
        phone.findViewById(R.id.tv_btn_next).performClick();

        Intent codeIntent = AppFlow.started(VerificationCodeActivity.class);
        assertEquals("3", codeIntent.getStringExtra("typeNext"));
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class, codeIntent).setup().get();
        ((VerifyCodeView) code.findViewById(R.id.VerifyCodeView)).getEditText().setText(BackendProcess.lastSmsCode(AppFlow.SELLER_PHONE));
        code.findViewById(R.id.tv_btn_next).performClick();

        Intent pawIntent = AppFlow.started(SettingPawActivity.class);
        assertEquals("3", pawIntent.getStringExtra("typeNext"));
        SettingPawActivity paw = Robolectric.buildActivity(SettingPawActivity.class, pawIntent).setup().get();
        ((EditText) paw.findViewById(R.id.edit_paw)).setText("654321");
        paw.findViewById(R.id.tv_btn_next).performClick();
        AppFlow.started(LoginPawActivity.class);
        // The success toast only appears after the flow has gone back to the login screen.
        assertEquals("密码重置成功", AppFlow.lastToast());

        LoginPawActivity again = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.edit_phone)).setText(AppFlow.SELLER_PHONE);
        ((EditText) again.findViewById(R.id.edit_paw)).setText("123456");
        again.findViewById(R.id.tv_login).performClick();
        // The old password 123456 must now be refused; the reply is asynchronous, so the toast is
        // polled.
        AppFlow.waitFor(() -> "密码错误".equals(AppFlow.lastToast()));
        ((EditText) again.findViewById(R.id.edit_paw)).setText("654321");
        again.findViewById(R.id.tv_login).performClick();
        // Reaching MainActivity shows that 654321 is now the valid password.
        AppFlow.started(MainActivity.class);
    }
}
