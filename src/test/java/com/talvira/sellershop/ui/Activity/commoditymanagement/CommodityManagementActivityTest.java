/*
 * Exercises the goods list screen under Robolectric against the backend. The screen has two tabs,
 * on sale and off sale, each backed by a CommodityManagementFragment page whose tab title carries
 * a count. The first test moves goods between the tabs and deletes one, checking tab titles, the
 * selected page and the server's Goods rows. The second reaches the screen from the foodSeller
 * home grid and checks the goods listed under the menu root's sub-categories. The helpers read tab
 * titles, pages and row names, and click a view inside the row showing a given goods name.
 */
package com.talvira.sellershop.ui.Activity.commoditymanagement;

import static com.talvira.sellershop.testing.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.bean.ShopModelBean;
import com.talvira.sellershop.testing.GoodsSteps;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;
import com.talvira.sellershop.ui.Fragment.commoditymanagement.CommodityManagementFragment;
import com.talvira.sellershop.view.dialog.DeleteSortDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class CommodityManagementActivityTest {

    @Before
    public void server() {
        BackendProcess.start();
    }

    /**
     * A tab title holds the label and the count, such as "已上架 2".
     */
    private static String tab(CommodityManagementActivity a, int i) {
        return String.valueOf(((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(i).getText());
    }

    private static CommodityManagementFragment page(CommodityManagementActivity a, int i) {
        // Reads the page at index i through the activity's pager adapter.
        return (CommodityManagementFragment) a.getCommodityManagementFragmentPagerAdapter().getItem(i);
    }

    /** Clicks view id in the row of page i that shows goods name. */
    private static void clickRow(CommodityManagementActivity a, int i, String name, int id) {
        RecyclerView list = page(a, i).getView().findViewById(R.id.order_recycler_view);
        List<GoodsBean> rows = ((com.talvira.sellershop.adapter.CommodityManagementAdapter) list.getAdapter()).getData();
        // If no row has the name, pos stays -1. If several do, the last one wins.
        int pos = -1;
        for (int k = 0; k < rows.size(); k++) if (name.equals(rows.get(k).getGoodsName())) pos = k;
        SeedSession.item(list, pos).findViewById(id).performClick();
    }

    @Test
    public void takesGoodsOffSaleAndBackAndRemovesOffSaleGoods() {
        SeedSession.retailSeller();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityManagementActivity.class);
        intent.putExtras(CommodityManagementActivity.createArg(ShopModelBean.create().setCurrentModel(2)));
        CommodityManagementActivity a = Robolectric.buildActivity(CommodityManagementActivity.class, intent).setup().get();
        // This wait's result is not asserted. The next assertEquals reports the actual titles and
        // count if loading did not finish.
        waitFor(() -> tab(a, 0).equals("已上架 2") && tab(a, 1).equals("已下架 1") && page(a, 0).getCount() == 2);
        assertEquals("已上架 2/已下架 1/2", tab(a, 0) + "/" + tab(a, 1) + "/" + page(a, 0).getCount());

        // on sale: no delete, taking off sale asks first
        clickRow(a, 0, "绿茶", R.id.ll_del);
        // Deleting an on-sale item is refused with a toast asking to take it off sale first.
        assertTrue(ShopFlow.toastIs(a.getString(R.string.it_has_been_added_to_please_to_removed_and_del)));
        clickRow(a, 0, "绿茶", R.id.ll_been_removed_or_added_to);
        // Confirming the dialog takes 绿茶 (goods 102) off sale. The counts become 1 and 2, and the
        // pager moves to the off-sale tab.
        GoodsSteps.click(GoodsSteps.dialog(a, DeleteSortDialog.class), R.id.delete_sort_sure_btn);
        assertTrue(waitFor(() -> tab(a, 0).equals("已上架 1") && tab(a, 1).equals("已下架 2")));
        assertEquals(0, GoodsSteps.record("Goods", 102).get("IsOnSale").getAsInt());
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());

        // off sale: delete after confirming, put back on sale at once
        assertTrue(waitFor(() -> page(a, 1).getCount() == 2));
        clickRow(a, 1, "薯片", R.id.ll_del);
        // Runs pending fragment work so the dialog the click committed is present when it is
        // looked up.
        a.getSupportFragmentManager().executePendingTransactions();
        GoodsSteps.click(GoodsSteps.dialog(a, DeleteSortDialog.class), R.id.delete_sort_sure_btn);
        // Goods 103 (薯片) is gone from the server once the off-sale count falls to 1.
        assertTrue(waitFor(() -> GoodsSteps.record("Goods", 103) == null && tab(a, 1).equals("已下架 1")));
        // Putting 绿茶 back on sale needs no dialog, and the pager returns to the on-sale tab.
        clickRow(a, 1, "绿茶", R.id.ll_been_removed_or_added_to);
        assertTrue(waitFor(() -> tab(a, 0).equals("已上架 2") && tab(a, 1).equals("已下架 0")));
        assertEquals(1, GoodsSteps.record("Goods", 102).get("IsOnSale").getAsInt());
        assertEquals(0, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());
        assertNull(GoodsSteps.record("Goods", 103));
    }

    private static List<String> names(CommodityManagementActivity a, int i) {
        List<String> out = new ArrayList<>();
        RecyclerView list = page(a, i).getView().findViewById(R.id.order_recycler_view);
        for (GoodsBean g : ((com.talvira.sellershop.adapter.CommodityManagementAdapter) list.getAdapter()).getData()) out.add(g.getGoodsName());
        return out;
    }

    /** E-menu: the home grid's 电子菜单 opens model 1 on the store's menu root; its goods sit in the sub-categories. */
    @Test
    public void electronicMenuListsGoodsOfTheMenuSubCategories() {
        SeedSession.foodSeller();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.home_recycler_view);
        // A one-element array lets the lambda record the cell index, since captured locals must be
        // effectively final.
        int[] cell = {-1};
        assertTrue(waitFor(() -> {
            // The grid fills after loading, so the adapter is checked on every pass. The last cell
            // labelled "电子菜单" is kept.
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
                if ("电子菜单".equals(((android.widget.TextView) SeedSession.item(grid, i).findViewById(R.id.item_home_show_tv)).getText().toString())) cell[0] = i;
            }
            return cell[0] >= 0;
        }));
        SeedSession.item(grid, cell[0]).performClick();
        // The intent the grid cell started is replayed to build the screen.
        Intent intent = ShopFlow.started(CommodityManagementActivity.class);
        CommodityManagementActivity a = Robolectric.buildActivity(CommodityManagementActivity.class, intent).setup().get();
        // The screen starts on the menu root the cell passes, category 10.
        assertEquals(10, a.getCategoryId());
        waitFor(() -> tab(a, 0).equals("已上架 1") && tab(a, 1).equals("已下架 1") && page(a, 0).getCount() == 1);
        assertEquals("已上架 1/已下架 1/[宫保鸡丁]", tab(a, 0) + "/" + tab(a, 1) + "/" + names(a, 0));
        ((ViewPager) a.findViewById(R.id.vp)).setCurrentItem(1);
        assertTrue(waitFor(() -> page(a, 1).getCount() == 1));
        assertEquals("[拍黄瓜]", names(a, 1).toString());
    }
}
