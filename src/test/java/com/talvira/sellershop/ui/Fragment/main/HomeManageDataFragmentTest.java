/*
 * Checks the home data panel's totals, then marks an order as paid now through the backend. The
 * tab the order falls in shows the new totals, and the others do not. Selecting a tab triggers a
 * new request, so each check waits for the income text to change.
 */
package com.talvira.sellershop.ui.Fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.testing.ShopFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class HomeManageDataFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The totals are the store's paid orders and fans in the period; an order paid now counts today and in the last 7 days. */
    @Test
    public void panelTotalsFollowPaidOrders() throws Exception {
        MainActivity main = HomeFragmentTest.main();
        TextView income = main.findViewById(R.id.tv_purchase_money);
        TextView profit = main.findViewById(R.id.tv_leagues);
        // Before any order is paid the income is 0.0, and the fan count is 3.
        assertTrue(ShopFlow.waitFor(() -> "0.0".contentEquals(income.getText()) && "3".contentEquals(((TextView) main.findViewById(R.id.tv_fan_count)).getText())));
        RecyclerView rows = main.findViewById(R.id.rlv_order);
        // The order panel has five rows, and row 1's title is checked.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("线上订单", SeedSession.texts(SeedSession.item(rows, 1), R.id.tv_title).get(0));

        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // Sets order D96001 to status 2 with a pay time of now. The time is URL-encoded because it
        // contains a space and colons.
        BackendProcess.get("/debug/set?name=OrderInfo&key=OrderCode&value=D96001&OrderStatus=2&PayTime=" + URLEncoder.encode(now, "UTF-8"));
        TabLayout tabs = main.findViewById(R.id.tab_home);
        tabs.getTabAt(2).select();
        // In tab 2 the paid order makes income 4.0 and profit 2.0.
        assertTrue(ShopFlow.waitFor(() -> "4.0".contentEquals(income.getText())));
        assertEquals("2.0", profit.getText().toString());
        tabs.getTabAt(1).select();
        // Tab 1 stays at 0.0, so its period does not include the order paid now. Tab 0 does
        // include it and shows 4.0 again.
        assertTrue(ShopFlow.waitFor(() -> "0.0".contentEquals(income.getText())));
        tabs.getTabAt(0).select();
        assertTrue(ShopFlow.waitFor(() -> "4.0".contentEquals(income.getText())));
    }
}
