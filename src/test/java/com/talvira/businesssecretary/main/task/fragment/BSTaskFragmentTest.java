package com.talvira.businesssecretary.main.task.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bSWeb.ui.MessageActivity;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSTaskFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * A task the seller released for the staff shows on the staff's "executed" side
     * under its status tab (due today or tomorrow: 即将) with its publisher; a tap opens its conversation.
     */
    @Test
    public void executorSeesTaskByStatusAndOpensIt() {
        BSFlow.releaseTaskForStaff("盘点库存");
        BSMainActivity main = BSFlow.mainAs(AppFlow.STAFF_PHONE);
        main.findViewById(R.id.rb_bs_task).performClick();
        assertNotNull(BSFlow.waitText(main, "即将(1)"));
        assertNotNull(BSFlow.waitText(main, "全部(1)"));
        assertNotNull(BSFlow.waitText(main, "延期(0)"));
        assertNotNull(BSFlow.waitText(main, "终止(0)"));
        BSFlow.waitText(main, "发布人：张店主");
        BSFlow.clickRow(BSFlow.waitText(main, "盘点库存"));
        Intent open = AppFlow.started(MessageActivity.class);
        String tasks = BackendProcess.get("/debug/table?name=Task");
        assertEquals(true, tasks.contains("\"TaskId\":\"" + open.getStringExtra("id") + "\""));

        // The publisher's side of the same account lists nothing.
        main.findViewById(R.id.rb_bs_release_task).performClick();
        assertNotNull(BSFlow.waitText(main, "全部(0)"));
    }
}
