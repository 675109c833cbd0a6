/*
 * Runs the two-screen login-password reset for a freshly seeded seller. Step one refuses an empty
 * code and requests an SMS code. It moves on only after PasswordFlow has entered a wrong code and
 * then the real one. Step two is built from the intent step one started. It rejects two differing
 * entries, and on matching ones it reports success, opens account security and leaves the new
 * password in the stored Account row.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.ShopFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class ResetLoginPawActivity1Test {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void resetsLoginPasswordWithSmsCode() {
        String phone = PasswordFlow.seller();
        ResetLoginPawActivity1 step1 = Robolectric.buildActivity(ResetLoginPawActivity1.class).setup().get();
        ShopFlow.click(step1, R.id.tv_btn_next);
        assertEquals("验证码不能为空", ShopFlow.toast());
        ShopFlow.click(step1, R.id.tv_btn_code);
        // The current toast is passed as the assertion message, so a failure shows what the screen
        // actually said.
        assertTrue(ShopFlow.toast(), ShopFlow.toastIs("验证码发送成功"));
        PasswordFlow.enterSmsCode(step1, phone);
        Intent next = ShopFlow.started(ResetLoginPawActivity2.class);
        assertNotNull(next);

        // Building step two from the recorded intent keeps whatever extras step one put on it.
        ResetLoginPawActivity2 step2 = Robolectric.buildActivity(ResetLoginPawActivity2.class, next).setup().get();
        ShopFlow.type(step2, R.id.edit_paw_new1, "777777");
        ShopFlow.type(step2, R.id.edit_paw_new2, "777778");
        ShopFlow.click(step2, R.id.tv_btn_next);
        assertEquals("密码不一致", ShopFlow.toast());
        ShopFlow.type(step2, R.id.edit_paw_new2, "777777");
        ShopFlow.click(step2, R.id.tv_btn_next);
        assertTrue(ShopFlow.toastIs("密码重置成功"));
        assertNotNull(ShopFlow.started(AccountSecurityActivity.class));
        assertTrue(PasswordFlow.account(phone).contains("\"Password\":\"777777\""));
    }
}
