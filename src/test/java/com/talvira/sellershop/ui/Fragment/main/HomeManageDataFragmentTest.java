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

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class HomeManageDataFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void panelShowsServerTotalsPerPeriod() {
        MainActivity main = HomeFragmentTest.main();
        TextView income = main.findViewById(R.id.tv_purchase_money);
        assertTrue(ShopFlow.waitFor(() -> "120.5".contentEquals(income.getText())));
        assertEquals("30.2", ((TextView) main.findViewById(R.id.tv_leagues)).getText().toString());
        assertEquals("12", ((TextView) main.findViewById(R.id.tv_fan_count)).getText().toString());
        RecyclerView rows = main.findViewById(R.id.rlv_order);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("线上订单", SeedSession.texts(SeedSession.item(rows, 1), R.id.tv_title).get(0));

        TabLayout tabs = main.findViewById(R.id.tab_home);
        tabs.getTabAt(1).select();
        assertTrue(ShopFlow.waitFor(() -> "98.0".contentEquals(income.getText())));
        tabs.getTabAt(2).select();
        assertTrue(ShopFlow.waitFor(() -> "860.0".contentEquals(income.getText())));
        assertEquals("40", ((TextView) main.findViewById(R.id.tv_fan_count)).getText().toString());
    }
}
