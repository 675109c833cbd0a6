/*
 * Applies for a shop, then opens the list of the seller's shops. It waits until the first row
 * shows its name view and checks that the name matches. Tapping the row must finish the screen and
 * return the chosen shop as a ShopListBean under the shopType extra.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.ShopListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class MyShopActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The seller's unopened shop is listed; picking it hands it back. */
    @Test
    public void unopenedShopListedAndPicked() {
        applied("小林水果店");
        MyShopActivity a = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.list_myShop);
        // Waiting on both conditions means the name read below comes from a filled row rather than
        // from an empty list.
        assertTrue(waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_my_shop_name_tv) != null));
        assertEquals("小林水果店", ((TextView) list.getChildAt(0).findViewById(R.id.item_my_shop_name_tv)).getText().toString());
        list.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        // The result is read through the shadow because the finishing screen hands it back without
        // anything receiving it. The picked name must match the row that was tapped.
        ShopListBean picked = (ShopListBean) shadowOf(a).getResultIntent().getSerializableExtra("shopType");
        assertEquals("小林水果店", picked.getShopName());
    }
}
