package com.talvira.businesssecretary.management.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.main.my.activity.BSGrowthValueActivity;
import com.talvira.businesssecretary.router.iprovider.BSProvider;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSMemberDetailsActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** BS-MEM-3: a member tapped in the organisation shows the server's details; call and growth-value actions open their screens. */
    @Test
    public void detailsAndActions() {
        BSMainActivity main = BSFlow.main();
        BSFlow.clickRow(BSFlow.waitText(main, "张店主"));
        BSMemberDetailsActivity d = BSFlow.next(BSMemberDetailsActivity.class);
        BSFlow.waitText(d, "店长");
        BSFlow.waitText(d, "13800000000");
        d.onClickCallPhone(null);
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        d.onClickGrowthScore(null);
        assertEquals(AppFlow.SELLER_ID, AppFlow.started(BSGrowthValueActivity.class).getExtras().getString("uid"));
    }

    /** BS-MEM-4: the IM toolbar's call looks the member up on the server and opens the dialer with its number. */
    @Test
    public void callPhoneById() {
        BSMainActivity main = BSFlow.main();
        new BSProvider().callPhoneById(main, AppFlow.SELLER_ID);
        Intent[] dial = new Intent[1];
        AppFlow.waitFor(() -> (dial[0] = shadowOf(main.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_DIAL.equals(dial[0].getAction()));
        assertEquals("tel:13800000000", dial[0].getDataString());
    }
}
