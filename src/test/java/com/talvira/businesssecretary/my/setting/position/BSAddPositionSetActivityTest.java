/*
 * Adds a position as a manager, starting from the position list once 店长 shows there. The add
 * screen is saved repeatedly, and each save is refused with the message for the next missing part:
 * first the name, then the level, then the assessment values. The level and assessment screens are
 * started for a result and driven through forResult, which builds each from the requested intent,
 * runs the given steps and returns its result to the add screen. The stored Position row must then
 * hold the level and the values entered.
 */
package com.talvira.businesssecretary.my.setting.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.my.BSMySettingActicity;
import com.talvira.businesssecretary.my.setting.BSSetSelectActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSAddPositionSetActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** Runs the screen the caller started for a result through act, then hands its result back. */
    private static void forResult(Activity from, Class<? extends Activity> screen, java.util.function.Consumer<Activity> act) {
        // Each call takes the next pending for-result start from the caller, and the class check
        // fails at once when the caller opened another screen.
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), req.intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(screen, req.intent).setup().get();
        act.accept(a);
        // The steps must finish the screen; only then are its result code and data passed back.
        assertTrue(a.isFinishing());
        // receiveResult hands the original request intent and the result to the caller, as the
        // system would deliver them to onActivityResult.
        shadowOf(from).receiveResult(req.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    /** Company settings list the positions; a position is added with a level and its assessment values; missing parts show the code's messages. */
    @Test
    public void addPosition() {
        // The staff account is made a manager on the server before logging in.
        BSFlow.mainAsManager();
        BSMySettingActicity my = Robolectric.buildActivity(BSMySettingActicity.class).setup().get();
        my.findViewById(R.id.ll_enterprise_manager).performClick();
        BSSetSelectActivity select = BSFlow.next(BSSetSelectActivity.class);
        BSFlow.idle(500);
        select.onEnterprisePosition(null);
        BSPositionSetActivity list = BSFlow.next(BSPositionSetActivity.class);
        BSFlow.waitText(list, "店长");
        list.findViewById(R.id.right_title).performClick();
        BSAddPositionSetActivity add = BSFlow.next(BSAddPositionSetActivity.class);
        // Each save below is refused until its missing part is filled, so the toasts must come in
        // the order name, level, assessment score.
        add.findViewById(R.id.right_title).performClick();
        assertEquals("请输入职位名称", BSFlow.toast());
        ((EditText) add.findViewById(R.id.bus_name)).setText("收银员");
        add.findViewById(R.id.right_title).performClick();
        assertEquals("请设置职位等级", BSFlow.toast());

        add.onClickPositionLevel(null);
        forResult(add, BSPositionLevelActivity.class, a -> {
            BSFlow.clickRow(BSFlow.waitText(a, "初级"));
            a.findViewById(R.id.right_title).performClick();
        });
        add.findViewById(R.id.right_title).performClick();
        assertEquals("请您设置职位考核分", BSFlow.toast());
        // The chosen level shows up as a row in the add screen's list only after the result is
        // handled, so the test waits for it before tapping its selelct button.
        AppFlow.waitFor(() -> BSFlow.findText(add.findViewById(R.id.recyclerView), "初级") != null);
        android.view.View levelRow = (android.view.View) BSFlow.findText(add.findViewById(R.id.recyclerView), "初级").getParent();
        levelRow.findViewById(R.id.selelct).performClick();
        forResult(add, BSPositionAssessmentSetActivity.class, a -> {
            ((EditText) a.findViewById(R.id.bs_rise_pay_growth_value)).setText("10");
            ((EditText) a.findViewById(R.id.bs_rise_up_position_value)).setText("20");
            ((EditText) a.findViewById(R.id.bs_rise_leave_position_value)).setText("5");
            a.findViewById(R.id.right_title).performClick();
        });
        add.findViewById(R.id.right_title).performClick();
        BSFlow.waitToast("添加成功");
        // row takes the last Position row named 收银员, so a name stored more than once resolves to
        // the last such row.
        com.google.gson.JsonObject stored = BSFlow.row("Position", "PositionName", "收银员");
        assertNotNull(stored);
        com.google.gson.JsonObject level = stored.getAsJsonArray("LevelConfigList").get(0).getAsJsonObject();
        assertEquals("初级", level.get("LevelName").getAsString());
        assertEquals("10", level.get("AddMoney").getAsString());
        assertEquals("20", level.get("UpPosition").getAsString());
        AppFlow.waitFor(add::isFinishing);
    }
}
