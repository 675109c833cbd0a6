/*
 * Sets a login password from account security for a seller flagged as having none yet. With that
 * flag, the row reads as setting rather than resetting and opens the set-password screen. There
 * the save button in the title bar refuses an empty password and then two differing ones. On a
 * match it shows success, finishes, and leaves the password in the Account row.
 */
package com.talvira.sellershop.ui.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talvira.sellershop.R;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.ShopFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class SetLoginPawActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void setsLoginPasswordFromAccountSecurity() {
        String phone = PasswordFlow.seller();
        // Saved before account security is built, so the label asserted just below is the one for
        // setting a password.
        UserInfoManager.saveSetOrResetPSW(true);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        assertEquals("设置登录密码", ((android.widget.TextView) security.findViewById(R.id.tv_paw_login)).getText().toString());
        ShopFlow.click(security, R.id.ll_paw_login);
        assertNotNull(ShopFlow.started(SetLoginPawActivity.class));

        SetLoginPawActivity set = Robolectric.buildActivity(SetLoginPawActivity.class).setup().get();
        android.widget.TextView save = set.findViewById(R.id.tv_right);
        assertTrue(save.isShown());
        assertEquals("保存", save.getText().toString());
        ShopFlow.click(set, R.id.tv_right);
        assertEquals("密码不能为空", ShopFlow.toast());
        ShopFlow.type(set, R.id.edit_paw_new1, "654321");
        ShopFlow.type(set, R.id.edit_paw_new2, "654320");
        ShopFlow.click(set, R.id.tv_right);
        assertEquals("请输入一样的密码", ShopFlow.toast());
        ShopFlow.type(set, R.id.edit_paw_new2, "654321");
        ShopFlow.click(set, R.id.tv_right);
        assertTrue(ShopFlow.toastIs("密码设置成功"));
        // The screen finishing is the only sign here that it closed itself after saving.
        assertTrue(set.isFinishing());
        assertTrue(PasswordFlow.account(phone).contains("\"Password\":\"654321\""));
    }
}
