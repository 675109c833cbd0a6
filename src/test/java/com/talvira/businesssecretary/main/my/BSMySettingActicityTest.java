/*
 * Drives the company creator's task-question settings from the personal centre against the
 * backend, checking both the screen and the server's TaskStepTemplate table after each change. The
 * question list stays open throughout. After each add, edit or remove screen finishes, the list's
 * controller is paused and resumed so the list shows the server's current questions. A task
 * released after the changes must copy the company's current questions into its TaskStep rows.
 * Restoring defaults then removes the custom question and brings the first default back as step 1.
 */
package com.talvira.businesssecretary.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.main.my.activity.BSAskerSetActicity;
import com.talvira.businesssecretary.main.my.activity.BSEditActionActivity;
import com.talvira.businesssecretary.main.my.activity.BSMyTaskActionActicity;
import com.talvira.businesssecretary.main.my.activity.BSMyTaskManagerActicity;
import com.talvira.businesssecretary.main.my.activity.BSMyTaskPartSetActicity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSMySettingActicityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * The company creator opens 设置 → 任务设置 → 任务问题 from the personal centre, sees the
     * default questions, adds one (an empty one shows the code's 添加失败), edits it, removes a
     * default; a task released afterwards asks the edited questions; 恢复默认 brings the defaults back.
     */
    @Test
    public void creatorEditsTaskQuestions() {
        BSMainActivity main = BSFlow.mainAs(AppFlow.SELLER_PHONE);
        main.findViewById(R.id.rb_bs_my).performClick();
        BSFlow.waitText(main, "张店主");
        // Uses the centre tab's own view because other tabs reuse the same ids; when several
        // BSMyFragments are present, the last one found wins.
        View centre = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BSMyFragment) centre = f.getView();
        }
        centre.findViewById(R.id.right_title).performClick();
        BSMySettingActicity setting = BSFlow.next(BSMySettingActicity.class);
        // Each settings row opens its own screen; the peer-rating screen is checked only for its
        // title.
        setting.findViewById(R.id.ll_ask_rank_setting).performClick();
        BSFlow.waitText(BSFlow.next(BSAskerSetActicity.class), "互评设置");
        setting.findViewById(R.id.ll_bs_task_setting).performClick();
        BSMyTaskManagerActicity manager = BSFlow.next(BSMyTaskManagerActicity.class);
        // The creator sees the task-action settings icon.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.iv_set_action).getVisibility());
        ((View) BSFlow.findText(manager.getWindow().getDecorView(), "任务分设置").getParent()).performClick();
        BSFlow.waitText(BSFlow.next(BSMyTaskPartSetActicity.class), "任务得分");
        ((View) BSFlow.findText(manager.getWindow().getDecorView(), "任务问题").getParent()).performClick();
        // The question list is kept as a controller so it can be paused and resumed later to
        // reload.
        ActivityController<BSMyTaskActionActicity> listCtl = Robolectric.buildActivity(BSMyTaskActionActicity.class,
                AppFlow.started(BSMyTaskActionActicity.class)).setup();
        BSMyTaskActionActicity list = listCtl.get();
        BSFlow.waitText(list, "任务的完成情况如何？");
        BSFlow.waitText(list, "遇到了哪些问题？");

        // Add: empty first (the server refuses it, the code says 添加失败), then a question.
        BSFlow.findText(list.getWindow().getDecorView(), "添加问题").performClick();
        BSEditActionActivity add = BSFlow.next(BSEditActionActivity.class);
        // A screen for a new question has no delete button.
        assertNull(BSFlow.findText(add.getWindow().getDecorView(), "删除"));
        // Saving the empty question is refused by the server; the 添加失败 toast appears and the
        // screen stays open.
        BSFlow.findText(add.getWindow().getDecorView(), "完成").performClick();
        BSFlow.waitToast("添加失败");
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_bs_action_title)).setText("客户是否满意？");
        BSFlow.findText(add.getWindow().getDecorView(), "完成").performClick();
        AppFlow.waitFor(add::isFinishing);
        // The server row for the new question belongs to the creator's company and follows the two
        // defaults as step 3.
        JsonObject added = BSFlow.row("TaskStepTemplate", "Problem", "客户是否满意？");
        assertEquals("40001", added.get("CompanyId").getAsString());
        assertEquals(3, added.get("StepNo").getAsInt());
        // Pausing and resuming the list makes it show the new question.
        listCtl.pause().resume();

        // Edit the new question.
        View row = (View) BSFlow.waitText(list, "客户是否满意？").getParent();
        row.findViewById(R.id.tv_bs_action_edit).performClick();
        BSEditActionActivity edit = BSFlow.next(BSEditActionActivity.class);
        BSFlow.waitText(edit, "编辑问题");
        EditText title = edit.findViewById(R.id.et_bs_action_title);
        assertEquals("客户是否满意？", title.getText().toString());
        title.setText("客户是否满意服务？");
        BSFlow.findText(edit.getWindow().getDecorView(), "保存").performClick();
        AppFlow.waitFor(edit::isFinishing);
        // The same row, looked up by Id, now holds the edited text.
        assertEquals("客户是否满意服务？", BSFlow.row("TaskStepTemplate", "Id", added.get("Id").getAsString()).get("Problem").getAsString());
        listCtl.pause().resume();

        // Remove a default question; the rest move up.
        BSFlow.waitText(list, "客户是否满意服务？");
        ((View) BSFlow.findText(list.getWindow().getDecorView(), "遇到了哪些问题？").getParent()).findViewById(R.id.tv_bs_action_edit).performClick();
        BSEditActionActivity remove = BSFlow.next(BSEditActionActivity.class);
        BSFlow.findText(remove.getWindow().getDecorView(), "删除").performClick();
        AppFlow.waitFor(remove::isFinishing);
        // Deleting removes the default's template row on the server.
        assertNull(BSFlow.row("TaskStepTemplate", "Problem", "遇到了哪些问题？"));
        listCtl.pause().resume();
        AppFlow.waitFor(() -> BSFlow.findText(list.getWindow().getDecorView(), "遇到了哪些问题？") == null);
        row = (View) BSFlow.findText(list.getWindow().getDecorView(), "客户是否满意服务？").getParent();
        // The questions after the removed one move up: the custom question, number 3 before, is
        // now number 2.
        assertEquals("2", ((android.widget.TextView) row.findViewById(R.id.tv_bs_action_no)).getText().toString());

        // A task released now asks the company's questions.
        BSFlow.releaseTaskForStaff("盘点仓库");
        // The released task copied the template, so its step for the custom question is number 2.
        assertEquals(2, BSFlow.row("TaskStep", "Problem", "客户是否满意服务？").get("StepNo").getAsInt());

        // 恢复默认.
        list.findViewById(R.id.tv_re_defult).performClick();
        BSFlow.waitText(list, "遇到了哪些问题？");
        assertNull(BSFlow.findText(list.getWindow().getDecorView(), "客户是否满意服务？"));
        assertNull(BSFlow.row("TaskStepTemplate", "Problem", "客户是否满意服务？"));
        assertNotNull(BSFlow.row("TaskStepTemplate", "Problem", "遇到了哪些问题？"));
        assertTrue(BSFlow.row("TaskStepTemplate", "Problem", "任务的完成情况如何？").get("StepNo").getAsInt() == 1);
    }
}
