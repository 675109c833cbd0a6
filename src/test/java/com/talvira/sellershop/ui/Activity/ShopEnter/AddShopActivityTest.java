/*
 * Exercises the shop application screen against the backend. One test logs in as a fresh seller
 * with no shop, expects login to route to the apply screen, fills the screen through fillApply and
 * checks the stored Store row. The other test submits repeatedly while filling one field at a
 * time. It checks each refusal toast in the screen's order, and that no Store row for the name
 * exists until the referrer phone is given.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.talvira.sellershop.R;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.ui.Activity.ShopOpenOrder.AffirmShopOpenOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class AddShopActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** A seller without a shop logs in, lands on the apply screen and applies. */
    @Test
    public void sellerWithoutShopAppliesFromLogin() {
        grantAll();
        String phone = newSeller();
        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_paw, "123456");
        click(login, R.id.tv_login);
        assertNotNull("status 14 opens the apply screen", started(AddShopActivity.class));

        AddShopActivity add = Robolectric.buildActivity(AddShopActivity.class).setup().get();
        fillApply(add, "小林水果店");
        click(add, R.id.tv_btn_next);
        assertNotNull(started(AffirmShopOpenOrderActivity.class));
        String stores = table("Store");
        // Only the name is typed in this test. The street and the OpenType value checked here
        // therefore come from what fillApply enters.
        assertTrue(stores, stores.contains("\"ShopName\":\"小林水果店\"") && stores.contains("科技园南路8号")
                && stores.contains("\"OpenType\":\"2\""));
    }

    /** Each missing field shows the screen's own message, in the order the screen checks them; the referrer is typed in the field that 有推荐人 shows. */
    @Test
    public void applyNamesTheMissingField() {
        newSeller();
        AddShopActivity add = Robolectric.buildActivity(AddShopActivity.class).setup().get();
        settle(1000);
        click(add, R.id.tv_btn_next);
        assertTrue(toastIs("请输入店铺名称"));
        type(add, R.id.add_shop_shop_name_edit, "小林水果店");
        click(add, R.id.tv_btn_next);
        assertTrue(toastIs("请选择店铺地址"));
        click(add, R.id.tv_city);
        // The city row starts a screen for a result. Its intent is answered with the Nanshan
        // address, as a real pick would, so the address check passes.
        Intent pick = org.robolectric.Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("AddressMessage", nanshan()));
        click(add, R.id.tv_btn_next);
        assertTrue(toastIs("请选择开通类型"));
        click(add, R.id.ll_open_type);
        // The open-type choice appears as a popup window rather than a screen. Its confirm button
        // is found on the latest popup and pressed with whatever is preselected.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        click(add, R.id.tv_btn_next);
        assertTrue(toastIs("请先勾选是否有推荐人"));
        assertTrue("no referrer field before 有推荐人", !add.findViewById(R.id.edit_recommend).isShown());
        // Choosing 有推荐人 changes the next refusal to the one for a missing referrer phone.
        click(add, R.id.add_shop_recommend_select_layout);
        click(add, R.id.tv_btn_next);
        assertTrue(toastIs("请填写推举人手机号"));
        // None of the refusals so far wrote a Store row for this name.
        assertTrue(!table("Store").contains("小林水果店"));
        // The referrer goes in the field that 有推荐人 shows.
        assertTrue(add.findViewById(R.id.edit_recommend).isShown());
        type(add, R.id.edit_recommend, "13800000000");
        click(add, R.id.tv_btn_next);
        assertNotNull(started(AffirmShopOpenOrderActivity.class));
        assertTrue(table("Store").contains("\"RefereeUserPhone\":\"13800000000\""));
    }
}
