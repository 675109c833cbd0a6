/*
 * Checks the seller's home tab: store name, platform notice, article list and the shortcut grid.
 * It then checks where three taps lead. The main helper seeds a retail seller session and builds
 * MainActivity, and the other main-tab tests use it too.
 */
package com.talvira.sellershop.ui.Fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.Activity.Home.HomeTalviraActivity;
import com.talvira.sellershop.ui.Activity.commoditymanagement.CommodityManagementActivity;
import com.talvira.sellershop.ui.Activity.receipt.ReceiptCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * Seeds the retail seller before building the activity, so the first requests carry that
     * session.
     */
    static MainActivity main() {
        SeedSession.retailSeller();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsStoreNoticeArticlesAndGrid() {
        MainActivity main = main();
        TextView name = main.findViewById(R.id.home_story_name_tv);
        RecyclerView grid = main.findViewById(R.id.home_recycler_view);
        RecyclerView articles = main.findViewById(R.id.rlv_talvira);
        TextView notice = main.findViewById(R.id.tv_notification);
        // the store, the notice and the articles are three answers that may arrive in any order
        assertTrue(ShopFlow.waitFor(() -> grid.getAdapter().getItemCount() > 0 && articles.getAdapter().getItemCount() > 0
                && notice.length() > 0));
        assertEquals("示例便利店(南山店)", name.getText().toString());
        assertEquals("平台公告", notice.getText().toString());
        List<String> cells = new ArrayList<>();
        // Binds and reads every grid cell's label, so the order of all six entries can be
        // compared.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            cells.add(((TextView) SeedSession.item(grid, i).findViewById(R.id.item_home_show_tv)).getText().toString());
        }
        assertEquals(Arrays.asList("门店管理", "商品管理", "粉丝圈", "拼单促销", "广告互投", "优惠券"), cells);
        assertEquals(5, articles.getAdapter().getItemCount());

        // Cell 1 is the goods-management entry.
        SeedSession.item(grid, 1).performClick();
        assertNotNull(ShopFlow.started(CommodityManagementActivity.class));
        ShopFlow.click(main, R.id.home_input_pay_layout);
        Intent receipt = ShopFlow.started(ReceiptCodeActivity.class);
        // The receipt screen receives the seeded store id through its STORY_ID_KEY extra.
        assertEquals("20001", receipt.getStringExtra(ReceiptCodeActivity.STORY_ID_KEY));
        ShopFlow.click(main, R.id.tv_see_more);
        assertNotNull(ShopFlow.started(HomeTalviraActivity.class));
    }
}
