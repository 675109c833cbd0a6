/*
 * Switches the main screen to the fan-circle tab and taps its group entry. It then builds the
 * group list from the started intent and waits for the seeded group. Tapping that group starts its
 * main screen, and the test checks that the intent carries the fan group id.
 */
package com.talvira.sellershop.ui.Fragment.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.ui.Activity.fandom.GroupMainActivity;
import com.talvira.sellershop.ui.Activity.fandom.JoinGroupListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import server.BackendProcess;

/** The fan-circle tab opens the list of the seller's IM groups, and a group opens its main screen. */
@RunWith(RobolectricTestRunner.class)
public class FanCircleFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void tabOpensTheGroupListAndAGroup() {
        MainActivity main = AppFlow.sellerMain();
        // Tab index 1 is the fan-circle tab.
        main.setCurrentTab(1);
        // Runs the tab's fragment transaction now, so the fragment's views exist before the
        // lookup.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.fan_circle_group_ll).performClick();
        Intent list = AppFlow.started(JoinGroupListActivity.class);

        JoinGroupListActivity groups = Robolectric.buildActivity(JoinGroupListActivity.class, list).setup().get();
        RecyclerView rv = groups.findViewById(R.id.join_group_recycler_view);
        // The list fills after a request, so the test waits for exactly one group name.
        AppFlow.waitFor(() -> SeedSession.texts(rv, R.id.item_join_group_name_tv).size() == 1);
        assertEquals(Collections.singletonList("示例便利店粉丝群"), SeedSession.texts(rv, R.id.item_join_group_name_tv));
        SeedSession.item(rv, 0).performClick();
        Intent group = AppFlow.started(GroupMainActivity.class);
        assertEquals(AppFlow.FAN_GROUP, group.getStringExtra(GroupMainActivity.key_group_id));
    }
}
