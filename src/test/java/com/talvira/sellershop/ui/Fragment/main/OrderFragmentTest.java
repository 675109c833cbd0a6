/*
 * Checks the retail seller's order tab, which is the third tab of MainActivity. It reads the order
 * numbers from each status page, switches pages through the TabLayout, and narrows the page that
 * is showing by picking a type in the filter popup. The pages are child fragments of
 * OrderFragment. Each one is found by the type string in its arguments, not by its position.
 */
package com.talvira.sellershop.ui.Fragment.main;

import static com.talvira.sellershop.testing.ShopFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import server.BackendProcess;

/** The retail store's order tab lists online orders by status tab and by the type chosen in the popup. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * Array index i holds the type that page i carries under type_key, so codes(orders, 1) reads
     * the page that tab 1 shows.
     */
    private static final String[] PAGES = {OrderChildFragment.type_no_pay, OrderChildFragment.type_finish, OrderChildFragment.type_sale};

    /**
     * Returns the order-number texts of the child whose arguments carry that type, or null when no
     * child matches.
     */
    private static List<String> codes(OrderFragment f, int page) {
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            if (PAGES[page].equals(child.getArguments().getString(OrderChildFragment.type_key))) {
                return SeedSession.texts(child.getView(), R.id.item_order_number_tv);
            }
        }
        return null;
    }

    @Test
    public void ordersByTabAndType() {
        // Runs before MainActivity is built, so the activity starts with this seller, and tab 2
        // then holds OrderFragment.
        SeedSession.retailSeller();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setCurrentTab(2);
        // Idling the main looper runs the pending fragment transactions, so the tag lookups below
        // find fragments that are attached and have views.
        ShadowLooper.idleMainLooper();
        // The tab fragment's tag is the tab index written as a string.
        ThreeFragment three = (ThreeFragment) main.getSupportFragmentManager().findFragmentByTag("2");
        OrderFragment orders = (OrderFragment) three.getChildFragmentManager().findFragmentByTag("OrderFragment");
        assertEquals("我的订单", ((TextView) orders.getView().findViewById(R.id.tv_my_order)).getText().toString());

        assertTrue(waitFor(() -> codes(orders, 0).equals(Arrays.asList("订单编号: D96001"))));

        // The status tabs turn the pages.
        TabLayout tabs = orders.getView().findViewById(R.id.order_tab_layout);
        // One tab for each entry of PAGES.
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // Page 1 lists its four orders with the highest code first.
        assertTrue(waitFor(() -> codes(orders, 1).equals(Arrays.asList("订单编号: D96006", "订单编号: D96005",
                "订单编号: D96003", "订单编号: D96002"))));

        // Filter "点餐商品订单" (type 3) from the popup: the visible page reloads with that type only.
        orders.getView().findViewById(R.id.order_filter_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rlv_order_popuwindow);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Item 2 of the popup list is clicked through the adapter listener, with the list as the
        // view. Only the page that is showing is expected to change.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 2);
        assertTrue(waitFor(() -> codes(orders, 1).equals(Arrays.asList("订单编号: D96002"))));
    }
}
