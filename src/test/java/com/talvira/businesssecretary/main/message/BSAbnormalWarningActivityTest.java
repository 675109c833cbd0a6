/*
 * Follows a newly released task from the message tab's type list, where an unread dot marks it,
 * into the list of messages of that type and on to the task conversation. row() climbs from a
 * found text to the RecyclerView child that holds it, so the dot and status views are looked up
 * within the right row. The last check reads the server's Message table to confirm the message was
 * marked read for the staff member.
 */
package com.talvira.businesssecretary.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bSWeb.ui.MessageActivity;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSAbnormalWarningActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The row (RecyclerView child) that holds the view. */
    private static ViewGroup row(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return (ViewGroup) v;
    }

    /**
     * A released task gives the executor an unread message of type "我执行的任务"
     * (red dot in the type list); its list shows it; a tap marks it read on the server and opens
     * the task conversation.
     */
    @Test
    public void typeListOpensMessagesAndMarksRead() {
        BSFlow.releaseTaskForStaff("打扫门店");
        BSMainActivity main = BSFlow.mainAs(AppFlow.STAFF_PHONE);
        main.findViewById(R.id.rb_bs_msg).performClick();
        ViewGroup type = row(BSFlow.waitText(main, "我执行的任务"));
        // The dot is shown only on the type that has an unread message; the published-tasks type
        // keeps it invisible.
        assertEquals(View.VISIBLE, type.findViewById(R.id.imageView_Point).getVisibility());
        assertEquals(View.INVISIBLE, row(BSFlow.waitText(main, "我发布的任务")).findViewById(R.id.imageView_Point).getVisibility());
        type.performClick();

        // The type row's tap only records an intent; the message list is built from it.
        BSAbnormalWarningActivity list = Robolectric.buildActivity(BSAbnormalWarningActivity.class,
                AppFlow.started(BSAbnormalWarningActivity.class)).setup().get();
        BSFlow.waitText(list, "张店主给你发布了任务：打扫门店");
        ViewGroup msg = row(BSFlow.waitText(list, "新任务"));
        // v_status marks the message as unread until it is tapped.
        assertEquals(View.VISIBLE, msg.findViewById(R.id.v_status).getVisibility());
        msg.performClick();
        AppFlow.started(MessageActivity.class);
        // The status view is hidden only once the read state has been updated, so the test polls
        // for it.
        AppFlow.waitFor(() -> msg.findViewById(R.id.v_status).getVisibility() == View.GONE);
        String rows = BackendProcess.get("/debug/table?name=Message");
        // The stored message for this recipient now has Status 1.
        assertTrue(rows, rows.contains("\"RecipientId\":\"" + AppFlow.STAFF_ID + "\"") && rows.contains("\"Status\":1"));
    }
}
