/*
 * Takes an off-peak offer for one goods item through its whole life. It is created from the
 * single-promotion menu via the goods list, put on sale, taken off sale, edited for stock, and
 * finally deleted. Each screen is built from the intent the previous screen started. The stored
 * FreeTimePromotionBus row is read back from the backend after every change. The backend is
 * started and the DataEvent handler is installed before each test. The offer screens' state is
 * then read from SingleActivity's tab titles and list pages.
 */
package com.talvira.sellershop.ui.Activity.freetimesingle;

import static com.talvira.sellershop.testing.GoodsSteps.clickFirst;
import static com.talvira.sellershop.testing.GoodsSteps.list;
import static com.talvira.sellershop.testing.GoodsSteps.tabs;
import static com.talvira.sellershop.testing.GoodsSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselibrary.citypicker.style.citypickerview.widget.wheel.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvira.sellershop.R;
import com.talvira.sellershop.event.EventBusHandler;
import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.testing.GoodsSteps;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.Activity.single.SingleActivity;
import com.talvira.sellershop.ui.Activity.single.SingleShopListActivity;
import com.talvira.sellershop.view.dialog.CommonTipDialog;
import com.talvira.sellershop.view.dialog.PickerWheelViewDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class FreeTimeSingleConditionActivityTest {

    /**
     * This runs before every test, so each test in the class starts with the backend running and a
     * handler installed.
     */
    @Before
    public void server() {
        BackendProcess.start();
        DataEvent.initHandler(new EventBusHandler()); // as SSApplication.delayInitTask does
    }

    /** Turns the hour and minute wheels of the shown time picker and confirms. */
    private static void pickTime(FragmentActivity a, int hour, int minute) {
        // The picker's content layout holds the hour wheel as child 0 and the minute wheel as
        // child 1. setCurrentItem takes an index, so pickTime(c, 8, 30) selects items 8 and 30,
        // which the form then shows as 08:30.
        View d = GoodsSteps.dialog(a, PickerWheelViewDialog.class);
        ViewGroup wheels = d.findViewById(R.id.dialog_wheel_view_content_layout);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(hour);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(minute);
        GoodsSteps.click(d, R.id.dialog_wheel_view_sure_btn);
    }

    /**
     * Builds the offer form from the given intent and polls until the goods name reads 绿茶. Callers
     * therefore get a form whose stored data has loaded.
     */
    private static FreeTimeSingleConditionActivity open(Intent i) {
        FreeTimeSingleConditionActivity c = Robolectric.buildActivity(FreeTimeSingleConditionActivity.class, i).setup().get();
        waitFor(() -> ((TextView) c.findViewById(R.id.tv_name)).getText().toString().equals("绿茶"));
        return c;
    }

    @Test
    public void setsUpStartsStopsEditsAndRemovesAnOffPeakOffer() {
        SeedSession.retailSeller();
        SinglePromotionActivity menu = Robolectric.buildActivity(SinglePromotionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SinglePromotionActivity.class).putExtra("menu", false)).setup().get();
        menu.findViewById(R.id.single_promotion_free_time_btn).performClick();
        SingleActivity a = Robolectric.buildActivity(SingleActivity.class, ShopFlow.started(SingleActivity.class)).setup().get();
        // Both tab counts start at zero, so the offer's later appearance is measured from empty
        // lists.
        assertTrue(waitFor(() -> tabs(a).equals("已上架 0/已下架 0")));
        a.findViewById(R.id.tv_normal_shop).performClick();
        SingleShopListActivity shop = Robolectric.buildActivity(SingleShopListActivity.class, ShopFlow.started(SingleShopListActivity.class)).setup().get();
        RecyclerView goods = shop.findViewById(R.id.rlv_shop);
        assertTrue(waitFor(() -> SeedSession.item(goods, 0) != null && SeedSession.texts(goods, R.id.tv_shop_name).contains("绿茶")));
        // The row is found by its name, so the click lands on 绿茶's setting button whatever order
        // the list uses.
        SeedSession.item(goods, SeedSession.texts(goods, R.id.tv_shop_name).indexOf("绿茶")).findViewById(R.id.tv_shop_setting).performClick();
        FreeTimeSingleConditionActivity c = open(ShopFlow.started(FreeTimeSingleConditionActivity.class));

        // The first save, with empty fields, hits the price guard. Price 2 with stock 50 is then
        // refused as more than the total stock. Stock 20 passes that check and leaves the period
        // guard to fire.
        GoodsSteps.save(c, R.id.free_time_single_title_bar);
        assertTrue(ShopFlow.toastIs("请输入特惠价格"));
        ((EditText) c.findViewById(R.id.free_time_single_price_edit)).setText("2");
        ((EditText) c.findViewById(R.id.free_time_single_size_edit)).setText("50");
        GoodsSteps.save(c, R.id.free_time_single_title_bar);
        assertTrue(ShopFlow.toastIs("特惠库存不能大于总库存"));
        ((EditText) c.findViewById(R.id.free_time_single_size_edit)).setText("20");
        GoodsSteps.save(c, R.id.free_time_single_title_bar);
        assertTrue(ShopFlow.toastIs("请选择特惠周期"));

        // weekdays: Monday and Saturday
        c.findViewById(R.id.free_time_single_week_tv).performClick();
        SingleWeekSelectActivity w = Robolectric.buildActivity(SingleWeekSelectActivity.class, ShopFlow.started(SingleWeekSelectActivity.class)).setup().get();
        RecyclerView days = w.findViewById(R.id.single_select_week_recycler_view);
        // Items 0 and 5 of the week list are expected to be Monday and Saturday, which the form
        // shows as 周一、周六.
        SeedSession.item(days, 0).performClick();
        SeedSession.item(days, 5).performClick();
        GoodsSteps.save(w, R.id.single_select_week_title_bar);
        // The form's label changes after the week screen's save reaches it, so the test polls for
        // the new text.
        assertTrue(waitFor(() -> ((TextView) c.findViewById(R.id.free_time_single_week_tv)).getText().toString().equals("周一、周六")));

        // hours 08:30 - 18:00; an end before the start shows the screen's message
        c.findViewById(R.id.free_time_single_start_time_tv).performClick();
        pickTime(c, 8, 30);
        c.findViewById(R.id.free_time_single_end_time_tv).performClick();
        // An end of 08:00, before the 08:30 start, is refused with a toast. pickTime is then
        // called again with no new click on the end field, so the picker is expected to still be
        // showing.
        pickTime(c, 8, 0);
        assertTrue(ShopFlow.toastIs("结束时间必须大于开始时间"));
        pickTime(c, 18, 0);
        assertEquals("08:30-18:00", ((TextView) c.findViewById(R.id.free_time_single_start_time_tv)).getText() + "-"
                + ((TextView) c.findViewById(R.id.free_time_single_end_time_tv)).getText());
        GoodsSteps.save(c, R.id.free_time_single_title_bar);
        assertTrue(ShopFlow.toastIs("新增闲时特惠商品成功"));
        // The saved row is looked up by GoodsId 102. The joined string packs several fields into
        // one assertion so that a mismatch shows all of them together: price 2, stock 20, IsSale
        // 0, one time set, and that set's PromotionDate, start and end.
        JsonObject offer = GoodsSteps.recordWith("FreeTimePromotionBus", "GoodsId", "102");
        JsonArray set = offer.getAsJsonArray("FreeTimePromotionTimeSetList");
        assertEquals("2|20|0|2|1|0830|1800", offer.get("Price").getAsString() + "|" + offer.get("StockNum").getAsString() + "|"
                + offer.get("IsSale").getAsString() + "|" + set.size() + "|" + set.get(0).getAsJsonObject().get("PromotionDate").getAsString()
                + "|" + set.get(0).getAsJsonObject().get("PromotionStartTime").getAsString() + "|" + set.get(0).getAsJsonObject().get("PromotionEndTime").getAsString());
        // Saving also finishes the goods list screen, so the flow continues on SingleActivity.
        assertTrue(waitFor(shop::isFinishing));

        // the offer waits off sale: on sale, then off again
        ((ViewPager) a.findViewById(R.id.vp_single)).setCurrentItem(1);
        // clickFirst(a, 1, ...) presses tv_up on the first row of page 1, the off-sale page the
        // pager was just moved to.
        clickFirst(a, 1, R.id.tv_up);
        // the counts and the on-sale page are separate answers
        assertTrue(waitFor(() -> tabs(a).equals("已上架 1/已下架 0") && !SeedSession.texts(list(a, 0), R.id.tv_single_idea).isEmpty()));
        // Putting the offer on sale turns IsSale on the stored row from 0 to 1.
        assertEquals(1, GoodsSteps.recordWith("FreeTimePromotionBus", "GoodsId", "102").get("IsSale").getAsInt());
        assertEquals("特惠周期：周一、周六|使用时间：08:30-18:00", SeedSession.texts(list(a, 0), R.id.tv_single_idea).get(0) + "|"
                + SeedSession.texts(list(a, 0), R.id.tv_shop_time).get(0));
        // On the on-sale page, tv_edit_or_down takes the offer down after the confirm dialog,
        // which moves the counts back to one off sale.
        clickFirst(a, 0, R.id.tv_edit_or_down);
        GoodsSteps.click(GoodsSteps.dialog(a, CommonTipDialog.class), R.id.show_story_edit_btn);
        assertTrue(waitFor(() -> tabs(a).equals("已上架 0/已下架 1")));

        // edit: the form shows the stored offer
        clickFirst(a, 1, R.id.tv_edit_or_down);
        // The started intent is kept so that the same stored offer can be opened twice, once for
        // the edit and once for the delete.
        Intent edit = ShopFlow.started(FreeTimeSingleConditionActivity.class);
        FreeTimeSingleConditionActivity e = open(edit);
        assertEquals("周一、周六|08:30|18:00", ((TextView) e.findViewById(R.id.free_time_single_week_tv)).getText() + "|"
                + ((TextView) e.findViewById(R.id.free_time_single_start_time_tv)).getText() + "|"
                + ((TextView) e.findViewById(R.id.free_time_single_end_time_tv)).getText());
        ((EditText) e.findViewById(R.id.free_time_single_size_edit)).setText("30");
        GoodsSteps.save(e, R.id.free_time_single_title_bar);
        assertTrue(ShopFlow.toastIs("更新闲时特惠商品成功"));
        // The row is read again by the Id from the first lookup, so the check follows the same
        // offer after the update.
        assertEquals("30", GoodsSteps.record("FreeTimePromotionBus", offer.get("Id").getAsString()).get("StockNum").getAsString());

        // remove it
        FreeTimeSingleConditionActivity r = open(edit);
        // The delete button is visible when the form opens an existing offer.
        assertEquals(View.VISIBLE, r.findViewById(R.id.free_time_single_delete_btn).getVisibility());
        r.findViewById(R.id.free_time_single_delete_btn).performClick();
        assertTrue(ShopFlow.toastIs("删除成功"));
        assertNull(GoodsSteps.record("FreeTimePromotionBus", offer.get("Id").getAsString()));
    }
}
