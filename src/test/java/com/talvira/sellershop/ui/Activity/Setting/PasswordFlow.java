package com.talvira.sellershop.ui.Activity.Setting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talvira.sellershop.R;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.service.GetCommonDataService;

import org.robolectric.Robolectric;

import server.BackendProcess;

/** A fresh seller logged in with the state the settings screens read (phone, type, seller info). */
final class PasswordFlow {

    private PasswordFlow() {
    }

    static String seller() {
        ShopFlow.grantAll();
        UserInfoManager.saveToken("seed-ticket");
        String phone = ShopFlow.newSeller();
        UserInfoManager.saveUserType("3");
        UserInfoManager.saveProjectType(0);
        UserInfoManager.saveBusinessId("B" + phone);
        Robolectric.buildIntentService(GetCommonDataService.class).create().handleIntent();
        return phone;
    }

    /** The account row of the phone as the server stores it. */
    static String account(String phone) {
        String rows = ShopFlow.table("Account");
        int at = rows.indexOf("\"Phone\":\"" + phone + "\"");
        return rows.substring(rows.lastIndexOf('{', at), rows.indexOf('}', at) + 1);
    }

    /** Step 1 of a reset: a wrong SMS code shows the server's message, then the code the server sent moves on. */
    static void enterSmsCode(Activity step1, String phone) {
        String code = BackendProcess.lastSmsCode(phone).replaceAll(".*\"Code\":\"(\\d+)\".*", "$1");
        ShopFlow.type(step1, R.id.edit_smsCode, "000000".equals(code) ? "111111" : "000000");
        ShopFlow.click(step1, R.id.tv_btn_next);
        assertTrue(ShopFlow.toastIs("验证码错误"));
        ShopFlow.type(step1, R.id.edit_smsCode, code);
        ShopFlow.click(step1, R.id.tv_btn_next);
    }
}
