/*
 * Sets a pay password typed twice on one screen, reached from the account-security row that reads
 * as setting one. The first six digits switch the prompt to the confirmation text. A differing
 * second entry is refused by toast. A matching entry followed by next shows success, returns
 * RESULT_OK and stores the password in the Account row.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.ShopFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetPayPawActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void setsPayPasswordTypedTwice() {
        String phone = PasswordFlow.seller();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals("设置支付密码", ((TextView) security.findViewById(R.id.tv_pay_paw)).getText().toString());
        ShopFlow.click(security, R.id.ll_paw_pay);
        assertNotNull(ShopFlow.started(SetPayPawActivity.class));

        SetPayPawActivity set = Robolectric.buildActivity(SetPayPawActivity.class).setup().get();
        ShopFlow.type(set, R.id.payInput, "135790");
        assertEquals("再次确认支付密码", ((TextView) set.findViewById(R.id.tv_content)).getText().toString());
        // No button is pressed between the two entries. The mismatch toast is expected as soon as
        // the second, differing entry is typed.
        ShopFlow.type(set, R.id.payInput, "135791");
        assertEquals("密码不一致,请重新输入", ShopFlow.toast());
        ShopFlow.type(set, R.id.payInput, "135790");
        ShopFlow.click(set, R.id.tv_btn_next);
        assertTrue(ShopFlow.toast(), ShopFlow.toastIs("设置成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertTrue(PasswordFlow.account(phone).contains("\"PayPassword\":\"135790\""));
    }
}
