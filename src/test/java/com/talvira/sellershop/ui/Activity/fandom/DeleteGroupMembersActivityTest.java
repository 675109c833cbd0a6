/*
 * Drives the remove-member flow against a backend that is started once for the class. The seller
 * opens the group screen, switches to the member tab and opens the delete screen from it. The test
 * checks the empty-selection guard first and then the stored FansGroupMember rows after one member
 * is removed. Last, it checks that the member tab count and the full member list both follow the
 * change. The delete screen is built by hand from the intent the group screen started, because
 * Robolectric records started activities without launching them.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.testing.GoodsSteps;
import com.talvira.sellershop.testing.SeedSession;
import com.talvira.sellershop.view.dialog.CommonTipDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.BackendProcess;

/** The owner removes a member; the member list then shows the rest. */
@RunWith(RobolectricTestRunner.class)
public class DeleteGroupMembersActivityTest {

    @BeforeClass
    public static void server() {
        // The backend must be running before any screen is built, because every screen here loads
        // its data from it.
        BackendProcess.start();
    }

    @Test
    public void removesAMember() {
        GroupMainActivity group = AppFlow.groupMain(AppFlow.sellerMain());
        ((ViewPager) group.findViewById(R.id.vp)).setCurrentItem(2);
        // The member tab loads its count asynchronously, so the test polls until the header reads
        // four members before it opens the delete screen.
        AppFlow.waitFor(() -> "群成员(4)".equals(((TextView) group.findViewById(R.id.tv_member_count)).getText().toString()));
        group.findViewById(R.id.ll_remove_group_member).performClick();
        Intent open = shadowOf(group).getNextStartedActivityForResult().intent;
        DeleteGroupMembersActivity delete = Robolectric.buildActivity(DeleteGroupMembersActivity.class, open).setup().get();
        RecyclerView list = delete.findViewById(R.id.rlv_groupmembers);
        List<String> names = SeedSession.texts(list, R.id.tv_name);
        // Three rows are offered for removal, out of the four members the tab counted.
        assertEquals(3, names.size());

        // Nothing chosen: the code's message, nothing sent.
        GoodsSteps.save(delete, R.id.ttb_delete_groupmembers);
        GoodsSteps.click(GoodsSteps.dialog(delete, CommonTipDialog.class), R.id.show_story_edit_btn);
        assertEquals("请选择要删除的成员!", AppFlow.lastToast());

        // The member is picked by name rather than by position, so the test does not depend on the
        // list order. Removing 小李 must delete record 71003 and leave record 71002 in place.
        SeedSession.item(list, names.indexOf("小李")).performClick();
        GoodsSteps.save(delete, R.id.ttb_delete_groupmembers);
        GoodsSteps.click(GoodsSteps.dialog(delete, CommonTipDialog.class), R.id.show_story_edit_btn);
        AppFlow.waitFor(delete::isFinishing);
        assertNull(GoodsSteps.record("FansGroupMember", 71003));
        assertNotNull(GoodsSteps.record("FansGroupMember", 71002));

        // The IM server pushes the removal; the member tab and the member list follow it.
        AppFlow.waitFor(() -> "群成员(3)".equals(((TextView) group.findViewById(R.id.tv_member_count)).getText().toString()));
        group.findViewById(R.id.ll_member).performClick();
        GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class, AppFlow.started(GroupMembersActivity.class)).setup().get();
        assertEquals("群成员（3）", ((TextView) members.findViewById(R.id.tv_group_count)).getText().toString());
        List<String> left = SeedSession.texts(members.findViewById(R.id.rlv_person), R.id.tv_person_name);
        // Sorting makes the comparison independent of the order the members screen uses.
        left.sort(null);
        assertEquals(Arrays.asList("小王", "小赵", "张店主"), left);
    }
}
