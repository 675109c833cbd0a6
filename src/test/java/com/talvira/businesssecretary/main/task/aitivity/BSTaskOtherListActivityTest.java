/*
 * Has the seller release a task for the staff member, then walks the seller from the organisation
 * list into that member's details and task list. It checks the task count on the details row, the
 * status tab counts and the executor label. It also checks that tapping the task opens its
 * conversation with the stored TaskId. A list opened with the seller's own id shows no tasks.
 */
package com.talvira.businesssecretary.main.task.aitivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bSWeb.ui.MessageActivity;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.management.member.BSMemberDetailsActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSTaskOtherListActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * The seller opens the staff member's details and its task action: the tasks the
     * seller released for that member, counted by status, each opening its conversation. Another
     * member's list holds none of them.
     */
    @Test
    public void memberTasksFromDetails() {
        BSFlow.releaseTaskForStaff("盘点库存");
        // The stored TaskId is read first so that the conversation intent can be compared with it.
        String taskId = BSFlow.row("Task", "TaskName", "盘点库存").get("TaskId").getAsString();
        BSMainActivity main = BSFlow.mainAs(AppFlow.SELLER_PHONE);
        // The department row is tapped first so that the member row can appear.
        BSFlow.clickRow(BSFlow.waitText(main, "销售部"));
        BSFlow.clickRow(BSFlow.waitText(main, "李店员"));
        BSMemberDetailsActivity details = BSFlow.next(BSMemberDetailsActivity.class);
        // Waiting for the member's phone number shows that the details have loaded.
        BSFlow.waitText(details, "13800000001");
        View row = details.findViewById(R.id.ll_create_task);
        // The task row becomes visible only after its count arrives, so visibility is polled
        // before the count is read.
        AppFlow.waitFor(() -> row.getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) details.findViewById(R.id.tv_create_task)).getText().toString());
        row.performClick();
        BSTaskOtherListActivity list = BSFlow.next(BSTaskOtherListActivity.class);
        // The single task is due soon, so it counts once under 即将 and once under 全部.
        BSFlow.waitText(list, "即将(1)");
        BSFlow.waitText(list, "全部(1)");
        BSFlow.waitText(list, "执行人：李店员");
        BSFlow.clickRow(BSFlow.waitText(list, "盘点库存"));
        assertEquals(taskId, AppFlow.started(MessageActivity.class).getStringExtra("id"));

        // Opened with the seller's id instead, the list is empty, so the tasks above come from the
        // member id that the details screen passed.
        Intent other = new Intent(RuntimeEnvironment.getApplication(), BSTaskOtherListActivity.class).putExtra("id", AppFlow.SELLER_ID);
        BSFlow.waitText(Robolectric.buildActivity(BSTaskOtherListActivity.class, other).setup().get(), "全部(0)");
    }
}
