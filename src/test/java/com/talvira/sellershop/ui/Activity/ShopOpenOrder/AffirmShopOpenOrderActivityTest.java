/*
 * Tests the confirmation screen for a shop's opening order, each time after applied has filed a
 * shop. The first test checks the shown fee, category, address and empty referrer, then confirms
 * and follows the order code from the payment intent into the OpenOrder table. The second taps
 * edit and builds the apply screen from the intent it started, expecting the stored name and
 * address. The third chooses offline payment and reads OrderType back from the stored order.
 */
package com.talvira.sellershop.ui.Activity.ShopOpenOrder;

import static com.talvira.sellershop.testing.AppFlow.text;
import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.GoodsSteps;
import com.talvira.sellershop.ui.Activity.ShopEnter.AddShopActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class AffirmShopOpenOrderActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }


    /** The applied shop and its fee are shown; confirming places the opening order and opens payment. */
    @Test
    public void confirmPlacesOrderAndOpensPayment() {
        applied("小林水果店");
        // Only this test builds the screen from createArg's intent with the true flag. The other
        // tests start it with no intent.
        AffirmShopOpenOrderActivity a = Robolectric.buildActivity(AffirmShopOpenOrderActivity.class,
                AffirmShopOpenOrderActivity.createArg(org.robolectric.RuntimeEnvironment.getApplication(), true)).setup().get();
        // Waiting on both the fee and the name makes the label checks below run only once this
        // data is on screen.
        assertTrue(waitFor(() -> text(a, R.id.tv_price).equals("￥398.00") && text(a, R.id.story_name_tv).equals("小林水果店")));
        assertEquals("美业", text(a, R.id.tv_time));
        assertEquals("广东省深圳市南山区科技园南路8号", text(a, R.id.story_address_tv));
        assertEquals("推荐人：无", text(a, R.id.story_recommend_tv));
        click(a, R.id.tv_btn_next);
        Intent pay = started(PayOrderShopActivity.class);
        assertNotNull(pay);
        // The order code links the screen to the backend, and it must match a row in the OpenOrder
        // table.
        String code = pay.getStringExtra("OrderCode");
        assertTrue(table("OpenOrder").contains("\"OrderCode\":\"" + code + "\""));
        assertEquals("小林水果店", pay.getStringExtra(PayOrderShopActivity.key_story_name));
    }

    /** "edit" goes back to the apply screen with the stored shop. */
    @Test
    public void editReopensApplyWithStoredShop() {
        applied("小林水果店");
        AffirmShopOpenOrderActivity a = Robolectric.buildActivity(AffirmShopOpenOrderActivity.class).setup().get();
        assertTrue(waitFor(() -> text(a, R.id.story_name_tv).equals("小林水果店")));
        click(a, R.id.story_edit_btn);
        // Edit is started for a result, so its intent comes from the for-result record rather than
        // the plain started one.
        Intent edit = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddShopActivity.class.getName(), edit.getComponent().getClassName());
        AddShopActivity add = Robolectric.buildActivity(AddShopActivity.class, edit).setup().get();
        assertEquals("小林水果店", ((TextView) add.findViewById(R.id.add_shop_shop_name_edit)).getText().toString());
        assertEquals("广东省深圳市南山区科技园南路8号", ((TextView) add.findViewById(R.id.tv_city)).getText().toString());
    }

    /** Choosing offline payment places the opening order with that payment type (2). */
    @Test
    public void offlineChoiceIsSent() {
        applied("小林水果店");
        AffirmShopOpenOrderActivity a = Robolectric.buildActivity(AffirmShopOpenOrderActivity.class).setup().get();
        assertTrue(waitFor(() -> text(a, R.id.story_name_tv).equals("小林水果店")));
        click(a, R.id.rb_pay_offline);
        click(a, R.id.tv_btn_next);
        String code = started(PayOrderShopActivity.class).getStringExtra("OrderCode");
        // The row is looked up by the code handed to payment, so the checked OrderType belongs to
        // the order this confirm placed.
        assertEquals(2, GoodsSteps.recordWith("OpenOrder", "OrderCode", code).get("OrderType").getAsInt());
    }
}
