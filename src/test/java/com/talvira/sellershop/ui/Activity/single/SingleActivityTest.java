/*
 * Drives a group-buy offer through its life in one flow: set it up from a seller's goods list, put
 * it on sale, stop it, edit it and remove it. Screens are built one at a time from the intent the
 * previous screen started, because Robolectric does not launch them on its own. Each step waits on
 * the UI, then checks the backend's FightGroupConfig record through GoodsSteps. The screens share
 * that one record, so the steps must run in order.
 */
package com.talvira.sellershop.ui.Activity.single;

import static com.talvira.sellershop.testing.GoodsSteps.clickFirst;
import static com.talvira.sellershop.testing.GoodsSteps.list;
import static com.talvira.sellershop.testing.GoodsSteps.tabs;
import static com.talvira.sellershop.testing.GoodsSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvira.sellershop.R;
import com.talvira.sellershop.event.EventBusHandler;
import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.testing.GoodsSteps;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.Activity.freetimesingle.SinglePromotionActivity;
import com.talvira.sellershop.view.dialog.CommonTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class SingleActivityTest {

    /**
     * Runs before every test, so each test starts the backend and installs a fresh event handler.
     */
    @Before
    public void server() {
        BackendProcess.start();
        DataEvent.initHandler(new EventBusHandler()); // as SSApplication.delayInitTask does
    }

    /**
     * Confirms the CommonTipDialog that the activity is showing by tapping its confirm button.
     * Stopping an offer and deleting one both open this dialog and wait for it.
     */
    private static void sure(Activity a) {
        GoodsSteps.click(GoodsSteps.dialog((android.support.v4.app.FragmentActivity) a, CommonTipDialog.class), R.id.show_story_edit_btn);
    }

    /**
     * Saves the form a second time. It first lets enough time pass that the save is not dropped as
     * a repeat.
     */
    private static void saveAfterGuard(SingleOrderConditionActivity c) throws InterruptedException {
        Thread.sleep(2100); // the screen ignores a second save within 2 s
        // The sleep moves real time and this call moves the paused main looper's clock by the same
        // 2.1 s. The guard is then past on both clocks.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        GoodsSteps.save(c, R.id.tb_single_order);
    }

    @Test
    public void setsUpStartsStopsEditsAndRemovesAGroupBuy() throws Exception {
        // Seeds a retail seller's session. The food-shop entry checked below is hidden for this
        // kind of seller.
        SeedSession.retailSeller();
        // The menu is opened with "menu" set to false, and its manager button starts
        // SingleActivity. The next line picks up that started intent.
        SinglePromotionActivity menu = Robolectric.buildActivity(SinglePromotionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SinglePromotionActivity.class).putExtra("menu", false)).setup().get();
        menu.findViewById(R.id.single_promotion_manager_btn).performClick();
        SingleActivity a = Robolectric.buildActivity(SingleActivity.class, ShopFlow.started(SingleActivity.class)).setup().get();
        // Both tab counts start at 0 because the seller has no offers yet.
        assertTrue(waitFor(() -> tabs(a).equals("已上架 0/已下架 0")));
        assertEquals(View.GONE, a.findViewById(R.id.tv_food_shop).getVisibility());

        // pick goods: the shop's goods on sale
        a.findViewById(R.id.tv_normal_shop).performClick();
        SingleShopListActivity shop = Robolectric.buildActivity(SingleShopListActivity.class, ShopFlow.started(SingleShopListActivity.class)).setup().get();
        RecyclerView goods = shop.findViewById(R.id.rlv_shop);
        // Waits until the first row is bound and both goods names are present. Rows fill in after
        // the list answer arrives.
        assertTrue(waitFor(() -> SeedSession.item(goods, 0) != null && SeedSession.texts(goods, R.id.tv_shop_name).size() == 2));
        // Looks the goods up by name, so the test does not depend on the order of the rows.
        int tea = SeedSession.texts(goods, R.id.tv_shop_name).indexOf("绿茶");
        SeedSession.item(goods, tea).findViewById(R.id.tv_shop_setting).performClick();
        // Keeps the for-result intent. The END result is later handed back through it, and the
        // edit step reuses the same pattern.
        ShadowActivity.IntentForResult terms = shadowOf(shop).getNextStartedActivityForResult();
        SingleOrderConditionActivity c = Robolectric.buildActivity(SingleOrderConditionActivity.class, terms.intent).setup().get();
        // A new offer has nothing to delete, so the delete button is hidden.
        assertEquals(View.GONE, c.findViewById(R.id.tv_delete).getVisibility());
        // The first save has no price entered and is refused with a toast.
        GoodsSteps.save(c, R.id.tb_single_order);
        assertTrue(ShopFlow.toastIs("请输入拼单价"));
        ((EditText) c.findViewById(R.id.et_price)).setText("3.5");
        ((EditText) c.findViewById(R.id.et_count)).setText("10");
        // A price of 3.5 with stock 10 is refused. The lower price tried below is accepted.
        saveAfterGuard(c);
        assertTrue(ShopFlow.toastIs("输入的拼单价要小于原价"));
        // Deleting the price's first digit keeps the rest.
        EditText price = c.findViewById(R.id.et_price);
        price.setSelection(1);
        price.getText().delete(0, 1);
        assertEquals(".5", price.getText().toString());
        // A price of 2.5 passes, so the save goes through and the form finishes itself.
        price.setText("2.5");
        saveAfterGuard(c);
        assertTrue(waitFor(c::isFinishing));
        JsonObject fg = GoodsSteps.recordWith("FightGroupConfig", "GoodsId", "102");
        // Only price and stock were typed. The record shows 2 people and 1 hour, which are the
        // form's defaults, along with the goods name and IsOnSale 0.
        assertEquals("2.5|10|2|1|绿茶|0", fg.get("Price").getAsString() + "|" + fg.get("StockNum").getAsString() + "|" + fg.get("PartakeNum").getAsString()
                + "|" + fg.get("EffectiveHour").getAsString() + "|" + fg.get("GoodsName").getAsString() + "|" + fg.get("IsOnSale").getAsString());
        // Sends END back to the goods list, just as the form's finish would. SingleActivity then
        // moves to its off-sale page.
        shadowOf(shop).receiveResult(terms.intent, SingleOrderConditionActivity.END, null);

        // the new terms wait off sale; put them on sale, then stop them again
        assertTrue(waitFor(() -> ((ViewPager) a.findViewById(R.id.vp_single)).getCurrentItem() == 1));
        // clickFirst taps a view in the first row of a page. Page 1 holds off-sale offers, and
        // tv_up puts the offer on sale.
        clickFirst(a, 1, R.id.tv_up);
        assertTrue(waitFor(() -> tabs(a).equals("已上架 1/已下架 0")));
        assertEquals(1, GoodsSteps.recordWith("FightGroupConfig", "GoodsId", "102").get("IsOnSale").getAsInt());
        // On the on-sale page the same button stops the offer, but only after the confirm dialog
        // is answered.
        clickFirst(a, 0, R.id.tv_edit_or_down);
        sure(a);
        assertTrue(waitFor(() -> tabs(a).equals("已上架 0/已下架 1")));

        // edit the stopped terms (4 people, 6 hours): the form shows the stored ones, and a new price keeps the rest
        BackendProcess.get("/debug/set?name=FightGroupConfig&key=Id&value=" + fg.get("Id").getAsString() + "&PartakeNum=4&EffectiveHour=6");
        clickFirst(a, 1, R.id.tv_edit_or_down);
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        SingleOrderConditionActivity e = Robolectric.buildActivity(SingleOrderConditionActivity.class, edit.intent).setup().get();
        // The stored 2.5 shows as "2.50", so the form reads it from the server and formats it to
        // two decimals.
        assertTrue(waitFor(() -> ((EditText) e.findViewById(R.id.et_price)).getText().toString().equals("2.50")));
        // An existing offer can be deleted, so the delete button shows.
        assertEquals(View.VISIBLE, e.findViewById(R.id.tv_delete).getVisibility());
        ((EditText) e.findViewById(R.id.et_price)).setText("2");
        GoodsSteps.save(e, R.id.tb_single_order);
        assertTrue(waitFor(e::isFinishing));
        JsonObject edited = GoodsSteps.record("FightGroupConfig", fg.get("Id").getAsString());
        // Only the price changed to 2. The 4 people and 6 hours written above survive the save.
        assertEquals("2|4|6", edited.get("Price").getAsString() + "|" + edited.get("PartakeNum").getAsString() + "|" + edited.get("EffectiveHour").getAsString());

        // and remove them
        SingleOrderConditionActivity r = Robolectric.buildActivity(SingleOrderConditionActivity.class, edit.intent).setup().get();
        assertTrue(waitFor(() -> r.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE));
        r.findViewById(R.id.tv_delete).performClick();
        sure(r);
        assertTrue(waitFor(r::isFinishing));
        // After deletion, looking the record up by Id returns null.
        assertNull(GoodsSteps.record("FightGroupConfig", fg.get("Id").getAsString()));
    }
}
