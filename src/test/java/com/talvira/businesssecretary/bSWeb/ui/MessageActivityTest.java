/*
 * Takes a released task through its conversation screen against the backend. In one test the staff
 * executor confirms the task, answers two questions and completes it; in the other the publisher
 * stops a task with a reason. tap clicks a button, waits until the server's TaskMessage table
 * changes, and passes the newest row to the secretary's receiverCustomNotification the way the app
 * receives IM notifications. The server's debug tables are then read to check what was stored.
 * openFromList reaches MessageActivity through the task tab, choosing the executed or released
 * list by its role button.
 */
package com.talvira.businesssecretary.bSWeb.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.message.ui.view.ChangeFDialog;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import com.base.baselibrary.router.Router;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MessageActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** Opens the conversation of the listed task the way the task list does. */
    private static MessageActivity openFromList(BSMainActivity main, int roleButton, String task) {
        main.findViewById(R.id.rb_bs_task).performClick();
        // The role buttons belong to the task tab's content, which appears only after the tab
        // click, so the test waits for them.
        AppFlow.waitFor(() -> main.findViewById(roleButton) != null);
        main.findViewById(roleButton).performClick();
        BSFlow.clickRow(BSFlow.waitText(main, task));
        // The row click only records the started intent; building MessageActivity from it gives
        // the screen that the test drives.
        return Robolectric.buildActivity(MessageActivity.class, AppFlow.started(MessageActivity.class)).setup().get();
    }

    /**
     * Taps a row button; the server's reply is followed by its IM custom notification (the newest
     * conversation message), which the app hands to BSProvider.receiverCustomNotification.
     */
    private static void tap(MessageActivity a, String button) {
        BSFlow.idle(1100); // the list ignores taps within 1 s of the last
        // Snapshot of the TaskMessage table, compared below to tell when the server has stored
        // this tap's reply.
        String before = BackendProcess.get("/debug/table?name=TaskMessage");
        BSFlow.waitText(a, button).performClick();
        // Polls until the table differs from the snapshot, so the last row read next belongs to
        // this tap.
        AppFlow.waitFor(() -> !before.equals(BackendProcess.get("/debug/table?name=TaskMessage")));
        JsonArray rows = new JsonParser().parse(BackendProcess.get("/debug/table?name=TaskMessage")).getAsJsonObject().getAsJsonArray("Rows");
        // Passes the last element of Rows, as JSON text, to receiverCustomNotification, which adds
        // the new message to the open conversation.
        Router.createBusinessSecretary().receiverCustomNotification(rows.get(rows.size() - 1).toString());
    }

    private static void answer(MessageActivity a, String text) {
        BSFlow.idle(1100);
        // Opens the answer input; the 1.1 s idle first keeps this click outside the 1 s tap guard.
        BSFlow.waitText(a, "回答").performClick();
        ((EditText) a.findViewById(R.id.et_input)).setText(text);
        // Sends through tap, so the stored answer is also delivered to the screen.
        tap(a, "发送");
    }

    /**
     * The executor confirms, answers the questions step by step and completes the
     * task; the server stores each step; the publisher then gets the score button.
     */
    @Test
    public void executorStartsAnswersAndCompletes() {
        // Creates the task for the staff member on the server, so it is listed under the
        // executor's tasks.
        BSFlow.releaseTaskForStaff("清点仓库");
        MessageActivity chat = openFromList(BSFlow.mainAs(AppFlow.STAFF_PHONE), R.id.rb_bs_execute_task, "清点仓库");
        BSFlow.waitText(chat, "清点仓库");
        // Confirming moves the task to 执行中 on the server and brings up the first question.
        tap(chat, "确认收到");
        BSFlow.waitText(chat, "任务的完成情况如何？");
        assertTrue(BackendProcess.get("/debug/table?name=Task").contains("\"StatusText\":\"执行中\""));

        // Waits past the 1 s tap guard itself, because these clicks are made directly and not
        // through tap.
        BSFlow.idle(1100);
        BSFlow.waitText(chat, "回答").performClick();
        // Sending with an empty input is refused in the app with the 请输入内容 toast, and nothing
        // reaches the server.
        chat.findViewById(R.id.tv_send).performClick();
        BSFlow.waitToast("请输入内容");
        ((EditText) chat.findViewById(R.id.et_input)).setText("已清点一半");
        tap(chat, "发送");
        BSFlow.waitText(chat, "已清点一半");
        // Each answer is stored as a TaskStep row with its Answer.
        assertTrue(BackendProcess.get("/debug/table?name=TaskStep").contains("\"Answer\":\"已清点一半\""));

        tap(chat, "下一题");
        BSFlow.waitText(chat, "遇到了哪些问题？");
        answer(chat, "货架不够");
        BSFlow.waitText(chat, "货架不够");
        // Completing after two answered steps stores CompletionStepCount 2 and the finished
        // status.
        tap(chat, "完成任务");
        BSFlow.waitText(chat, "李店员已完成任务：清点仓库");
        String tasks = BackendProcess.get("/debug/table?name=Task");
        assertTrue(tasks, tasks.contains("\"CompletionStepCount\":2") && tasks.contains("\"StatusText\":\"已完成\""));

        // The publisher sees the finished conversation with the score button.
        MessageActivity pub = openFromList(BSFlow.mainAs(AppFlow.SELLER_PHONE), R.id.rb_bs_release_task, "清点仓库");
        assertNotNull(BSFlow.waitText(pub, "修改任务得分"));
    }

    /** The publisher stops a waiting task with a reason; the executor's list counts it as stopped. */
    @Test
    public void publisherStopsTask() {
        BSFlow.releaseTaskForStaff("补货");
        MessageActivity pub = openFromList(BSFlow.mainAs(AppFlow.SELLER_PHONE), R.id.rb_bs_release_task, "补货");
        // The stop button opens a ChangeFDialog fragment; the 300 ms idle lets it attach before
        // the fragments are searched.
        BSFlow.waitText(pub, "终止任务").performClick();
        BSFlow.idle(300);
        ChangeFDialog dialog = null;
        // The dialog is not one of the activity's own views, so it is found among the fragment
        // manager's fragments.
        for (Fragment f : pub.getSupportFragmentManager().getFragments()) if (f instanceof ChangeFDialog) dialog = (ChangeFDialog) f;
        ((EditText) dialog.getView().findViewById(R.id.editText2)).setText("货已到");
        dialog.getView().findViewById(R.id.textView7).performClick();
        // Waits until the server has stored the reason, then checks the stopped status.
        AppFlow.waitFor(() -> BackendProcess.get("/debug/table?name=Task").contains("\"StopingReason\":\"货已到\""));
        assertTrue(BackendProcess.get("/debug/table?name=Task").contains("\"StatusText\":\"已终止\""));

        BSMainActivity staff = BSFlow.mainAs(AppFlow.STAFF_PHONE);
        staff.findViewById(R.id.rb_bs_task).performClick();
        // The executor's task tab now counts one task in its 终止 filter.
        assertNotNull(BSFlow.waitText(staff, "终止(1)"));
    }
}
