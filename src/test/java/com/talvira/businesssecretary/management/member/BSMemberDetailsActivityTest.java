package com.talvira.businesssecretary.management.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.main.my.activity.BSGrowthValueActivity;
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

    /** A member tapped in the organisation shows the server's details; call and growth-value actions open their screens. */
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

    /**
     * The chat with a member (发消息) has the toolbar's person button, which opens the
     * member's details, and its phone button, which looks the member up on the server by the user
     * id put back together from the IM account and opens the dialer with the member's number.
     */
    @Test
    public void chatToolbarOpensDetailsAndDialer() {
        BSMainActivity main = BSFlow.main();
        BSFlow.clickRow(BSFlow.waitText(main, "张店主"));
        BSMemberDetailsActivity d = BSFlow.next(BSMemberDetailsActivity.class);
        BSFlow.waitText(d, "13800000000");
        d.findViewById(R.id.bs_chat_btn).performClick();
        P2PMessageActivity chat = BSFlow.next(P2PMessageActivity.class);
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);

        toolbar.getChildAt(2).performClick();
        BSMemberDetailsActivity person = BSFlow.next(BSMemberDetailsActivity.class);
        BSFlow.waitText(person, "店长");
        BSFlow.waitText(person, "13800000000");

        toolbar.getChildAt(1).performClick();
        Intent[] dial = new Intent[1];
        AppFlow.waitFor(() -> (dial[0] = shadowOf(main.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_DIAL.equals(dial[0].getAction()));
        assertEquals("tel:13800000000", dial[0].getDataString());
    }
}
