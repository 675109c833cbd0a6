/*
 * Resets the pay password with the same first step as the login reset. An empty code is refused, a
 * code is sent, and PasswordFlow enters a wrong code and then the real one. On the second screen a
 * full entry is overwritten by a shorter one, which is refused. The full entry is then saved into
 * the PayPassword field of the Account row.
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
public class ResetPayPawActivity1Test {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void resetsPayPasswordWithSmsCode() {
        String phone = PasswordFlow.seller();
        ResetPayPawActivity1 step1 = Robolectric.buildActivity(ResetPayPawActivity1.class).setup().get();
        ShopFlow.click(step1, R.id.tv_btn_next);
        assertEquals("验证码不能为空", ShopFlow.toast());
        ShopFlow.click(step1, R.id.tv_btn_code);
        assertTrue(ShopFlow.toastIs("发送成功"));
        PasswordFlow.enterSmsCode(step1, phone);
        Intent next = ShopFlow.started(ResetPayPawActivity2.class);
        assertNotNull(next);

        ResetPayPawActivity2 step2 = Robolectric.buildActivity(ResetPayPawActivity2.class, next).setup().get();
        // The full password is typed first and the short one after it. This checks that the short
        // value, not the earlier complete one, is what counts when next is pressed.
        ShopFlow.type(step2, R.id.payInput, "246810");
        // An unfinished confirmation is not sent.
        ShopFlow.type(step2, R.id.payInput, "246");
        ShopFlow.click(step2, R.id.tv_btn_next);
        assertEquals("请输入支付密码", ShopFlow.toast());
        ShopFlow.type(step2, R.id.payInput, "246810");
        ShopFlow.click(step2, R.id.tv_btn_next);
        assertTrue(ShopFlow.toastIs("支付密码重置成功"));
        assertTrue(PasswordFlow.account(phone).contains("\"PayPassword\":\"246810\""));
    }
}
