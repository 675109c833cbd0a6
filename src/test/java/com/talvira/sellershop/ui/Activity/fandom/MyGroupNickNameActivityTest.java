/*
 * Renames the owner's group nickname from the member tab, then checks both the stored row and the
 * group screen. The nickname screen is built from the intent that the tab's click started. Both of
 * its guards, an unchanged name and a blank one, are hit before a valid save is made.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.testing.GoodsSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/** The group owner renames itself in the group from the member tab. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupNickNameActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void renamesTheOwner() {
        GroupMainActivity group = AppFlow.groupMain(AppFlow.sellerMain());
        ((ViewPager) group.findViewById(R.id.vp)).setCurrentItem(2);
        // The test waits until the member tab has loaded the current nickname, which the edit
        // screen is expected to prefill.
        AppFlow.waitFor(() -> "张店主".equals(((TextView) group.findViewById(R.id.tv_my_group_nickname)).getText().toString()));
        group.findViewById(R.id.ll_my_group_name).performClick();
        Intent open = shadowOf(group).getNextStartedActivityForResult().intent;
        MyGroupNickNameActivity nick = Robolectric.buildActivity(MyGroupNickNameActivity.class, open).setup().get();
        EditText name = nick.findViewById(R.id.cet_nickname);
        assertEquals("张店主", name.getText().toString());

        GoodsSteps.save(nick, R.id.ttb_nickname);
        assertEquals("群昵称和之前一致,无需修改", AppFlow.lastToast());
        // A lone space is expected to trip the empty-name guard rather than be saved.
        name.setText(" ");
        GoodsSteps.save(nick, R.id.ttb_nickname);
        assertEquals("群昵称不能为空", AppFlow.lastToast());

        name.setText("店长老张");
        GoodsSteps.save(nick, R.id.ttb_nickname);
        AppFlow.waitFor(nick::isFinishing);
        // Row 71001 is the owner's member record, and its TeamNick field holds the saved name.
        assertEquals("店长老张", GoodsSteps.record("FansGroupMember", 71001).get("TeamNick").getAsString());
        // The result intent is handed back by hand. The label check that follows shows the group
        // screen takes the new name from this hand-off.
        shadowOf(group).receiveResult(open, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("店长老张", ((TextView) group.findViewById(R.id.tv_my_group_nickname)).getText().toString());
    }
}
