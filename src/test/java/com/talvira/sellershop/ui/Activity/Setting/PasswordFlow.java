package com.talvira.sellershop.ui.Activity.Setting;

import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.service.GetCommonDataService;

import org.robolectric.Robolectric;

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
}
