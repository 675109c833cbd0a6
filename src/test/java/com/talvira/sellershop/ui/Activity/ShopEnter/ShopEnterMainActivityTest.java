/*
 * Checks the shop-entry guide with no backend started for the class. The pager has three pages
 * with three matching tabs, and selecting the last tab moves the pager there. The service phone
 * text is then checked. Tapping enter records that the guide was seen, finishes the guide and
 * starts the apply screen.
 */
package com.talvira.sellershop.ui.Activity.ShopEnter;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.manager.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopEnterMainActivityTest {

    /** The guide shows its three pages; "enter" remembers it was seen and opens the apply screen. */
    @Test
    public void guideLeadsToApply() {
        ShopEnterMainActivity a = Robolectric.buildActivity(ShopEnterMainActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_container);
        assertEquals(3, pager.getAdapter().getCount());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // Tab index 2 is the third and last page, so the pager's current item must become 2 as
        // well.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        settle(200);
        TextView phone = a.findViewById(R.id.tv_kefu_phone);
        assertTrue(phone.getText().toString().contains("0000-12345678"));
        click(a, R.id.tv_btn_enter);
        assertTrue(UserInfoManager.getLookShopEnter());
        assertTrue(a.isFinishing());
        assertNotNull(started(AddShopActivity.class));
    }
}
