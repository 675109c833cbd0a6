package com.talvira.businesssecretary.main.task.aitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSAddTaskActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** From the task tab a task is written for a member and released; the server stores it and both lists show it. */
    @Test
    public void releasesTaskForMember() {
        BSMainActivity main = BSFlow.main();
        main.findViewById(R.id.rb_bs_task).performClick();
        BSFlow.waitText(main, "全部(0)");
        main.findViewById(R.id.bs_add_task_iv).performClick();
        BSAddTaskActivity add = Robolectric.buildActivity(BSAddTaskActivity.class, AppFlow.started(BSAddTaskActivity.class)).setup().get();
        BSFlow.findText(add.getWindow().getDecorView(), "发布").performClick();
        BSFlow.waitToast("请填写任务标题");
        ((EditText) add.findViewById(R.id.edit_task_content)).setText("整理货架");
        BSFlow.idle(1100); // the screen ignores taps within 1 s of the last
        BSFlow.findText(add.getWindow().getDecorView(), "发布").performClick();
        BSFlow.waitToast("请选择任务执行人");

        // The executor screen hands back the chosen member.
        add.findViewById(R.id.lay_task_staff).performClick();
        Intent asked = shadowOf(add).getNextStartedActivityForResult().intent;
        BSMemberModel executor = new BSMemberModel().setUserId(AppFlow.SELLER_ID).setUserName("张店主");
        shadowOf(add).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("memberInfo", executor));
        BSFlow.waitText(add, "张店主");

        // The reminder screen lists 不提醒 and the company's reminder times; the tapped one comes back.
        add.findViewById(R.id.ll_bs_task_remind).performClick();
        Intent remindAsked = shadowOf(add).getNextStartedActivityForResult().intent;
        BSTaskRemindActicity remind = Robolectric.buildActivity(BSTaskRemindActicity.class, remindAsked).setup().get();
        BSFlow.waitText(remind, "不提醒");
        List<String> times = Arrays.asList("提前15分钟", "提前1小时", "提前1天");
        for (String time : times) BSFlow.waitText(remind, time);
        RadioGroup rows = remind.findViewById(R.id.bs_task_time_radio_group);
        assertEquals(1 + times.size(), rows.getChildCount());
        rows.getChildAt(0).performClick();
        assertEquals("不提醒", shadowOf(remind).getResultIntent().getStringExtra("name"));
        BSFlow.idle(1100); // the screen ignores taps within 1 s of the last
        BSFlow.findText(add.getWindow().getDecorView(), "发布").performClick();
        AppFlow.waitFor(add::isFinishing);
        String tasks = BackendProcess.get("/debug/table?name=Task");
        assertTrue(tasks, tasks.contains("\"TaskName\":\"整理货架\"") && tasks.contains("\"ExecutorId\":\"" + AppFlow.SELLER_ID + "\"")
                && tasks.contains("\"CreatorId\":\"" + AppFlow.STAFF_ID + "\""));

        // The publisher's list ("我发布的", all) shows it.
        main.findViewById(R.id.rb_bs_release_task).performClick();
        BSFlow.waitText(main, "整理货架");
    }
}
