package com.talvira.sellershop.ui.Activity.fandom;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.testing.FanGroups;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/** FAN-1: a group's main screen: its name, the chat tab first, the member tab with the member count. */
@RunWith(RobolectricTestRunner.class)
public class GroupMainActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void showsTheGroupAndItsMembers() {
        MainActivity main = FanGroups.sellerWithGroups();
        GroupMainActivity group = FanGroups.groupMain(main);
        assertEquals("示例便利店粉丝群", ((TextView) group.findViewById(R.id.ttb).findViewById(R.id.tv_center)).getText().toString());
        ViewPager pager = group.findViewById(R.id.vp);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("成员(4)", pager.getAdapter().getPageTitle(2).toString());
        pager.setCurrentItem(2);
        AppFlow.waitFor(() -> "群成员(4)".equals(((TextView) group.findViewById(R.id.tv_member_count)).getText().toString()));
        assertEquals("示例便利店粉丝群", ((TextView) group.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("张店主", ((TextView) group.findViewById(R.id.tv_my_group_nickname)).getText().toString());
    }

    @Test
    public void unknownGroupSaysSo() {
        MainActivity main = FanGroups.sellerWithGroups();
        Robolectric.buildActivity(GroupMainActivity.class, GroupMainActivity.createArg(main, "79999")).setup();
        assertEquals("群信息不存在", AppFlow.lastToast());
    }
}
