/*
 * Follows one seeded group dynamic from the feed tab into its detail screen and then deletes it.
 * The feed fragment is found through ReleaseDynamicsActivityTest.feed. The detail screen is built
 * from the intent that the feed click started, and its fields are checked against the seeded
 * dynamic and its recommended goods. After the deletion, the detail screen's result is handed to
 * the group screen so that the feed can empty. The same intent is then opened again, and it must
 * show the missing-dynamic page.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import static com.talvira.sellershop.testing.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.testing.GoodsSteps;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.view.dialog.CommonTipDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/** The group's dynamics feed, a dynamic's detail with its recommended goods, and removing it. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void feedDetailAndRemoval() {
        GroupMainActivity group = AppFlow.groupMain(AppFlow.sellerMain());
        ((ViewPager) group.findViewById(R.id.vp)).setCurrentItem(0);
        // The feed's root view is captured once, and the later waits read its rows from it again
        // as the fragment reloads.
        View feed = ReleaseDynamicsActivityTest.feed(group).getView();
        AppFlow.waitFor(() -> SeedSession.texts(feed, R.id.tv_content).contains("新品上架"));
        assertEquals("2023年", SeedSession.texts(feed, R.id.tv_date_year).get(0));
        // Item 1 of the feed's recycler view is the one clicked, and the detail screen that opens
        // is expected to show the 新品上架 dynamic.
        SeedSession.item(feed.findViewById(R.id.recycler_view), 1).performClick();
        Intent open = shadowOf(group).getNextStartedActivityForResult().intent;

        DynamicDetailsActivity detail = Robolectric.buildActivity(DynamicDetailsActivity.class, open).setup().get();
        AppFlow.waitFor(() -> "新品上架".equals(text(detail, R.id.tv_title)));
        assertEquals("绿茶第二件半价", text(detail, R.id.tv_content));
        assertEquals("绿茶", text(detail, R.id.tv_recommand_name));
        assertEquals("¥3.50", text(detail, R.id.tv_recommand_price));
        assertEquals("示例便利店(南山店)", text(detail, R.id.tv_name));
        assertEquals("4", text(detail, R.id.tv_read_count));

        GoodsSteps.save(detail, R.id.ttb);
        GoodsSteps.click(GoodsSteps.dialog(detail, CommonTipDialog.class), R.id.show_story_edit_btn);
        AppFlow.waitFor(detail::isFinishing);
        assertNull(GoodsSteps.record("StoreDynamic", 74001));
        // Robolectric does not pass results between activities, so the detail screen's result code
        // is handed to the group screen by hand. The feed is checked for emptiness only after this
        // hand-over.
        shadowOf(group).receiveResult(open, shadowOf(detail).getResultCode(), null);
        AppFlow.waitFor(() -> SeedSession.texts(feed, R.id.tv_content).isEmpty());

        // The removed dynamic opened again: the server's message and the empty page.
        DynamicDetailsActivity gone = Robolectric.buildActivity(DynamicDetailsActivity.class, open).setup().get();
        AppFlow.waitFor(() -> "动态不存在".equals(AppFlow.lastToast()));
        assertEquals(View.VISIBLE, gone.findViewById(R.id.ll_no_dynamic_detial).getVisibility());
        assertFalse(gone.findViewById(R.id.nsv_have_dynamic).isShown());
    }

}
