package com.talvira.businesssecretary.main.task.aitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.base.baselibrary.router.Router;
import com.google.gson.JsonObject;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bSWeb.ui.MessageActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.businesssecretary.view.dialog.BsShowTaskStartDialog;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSTaskDialogActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * The IM custom notification carrying a released task's first message (type 1)
     * pops the task-start dialog for its executor, with the publisher and the deadline; "go to do"
     * opens the task's conversation. A notice for another executor pops nothing.
     */
    @Test
    public void startNoticePopsDialogForExecutorOnly() {
        BSFlow.releaseTaskForStaff("擦玻璃");
        JsonObject msg = BSFlow.row("TaskMessage", "Title", "擦玻璃");
        BSFlow.mainAs(AppFlow.STAFF_PHONE);
        Router.createBusinessSecretary().receiverCustomNotification(msg.toString());
        BSTaskDialogActivity pop = BSFlow.next(BSTaskDialogActivity.class);
        BSFlow.idle(200);
        Dialog d = ((DialogFragment) pop.getSupportFragmentManager().findFragmentByTag(BsShowTaskStartDialog.TAG)).getDialog();
        assertEquals("张店主", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        String time = ((TextView) d.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.endsWith(" 18:00"));
        d.findViewById(R.id.tv_gotodo).performClick();
        assertEquals(msg.get("TaskId").getAsString(), AppFlow.started(MessageActivity.class).getStringExtra("id"));
        assertTrue(pop.isFinishing());

        // The same start notice for another executor (the seller) pops nothing on the staff's phone.
        msg.getAsJsonObject("Executor").addProperty("UserId", AppFlow.SELLER_ID);
        Application app = RuntimeEnvironment.getApplication();
        BSFlow.idle(300);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the tap started
        }
        Router.createBusinessSecretary().receiverCustomNotification(msg.toString());
        BSFlow.idle(300);
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(BSTaskDialogActivity.class.getName(), i.getComponent().getClassName());
        }
    }
}
