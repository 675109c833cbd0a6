/*
 * Adds members through the management screens against a running backend. Each test reaches the add
 * screen in the same way: manager login, the 管理 tab, the management screen, then settle before
 * tapping add member. Screens that a picker opens for a result are driven by pick, which plays
 * both sides of the exchange: it builds the picker from the recorded intent, taps a row and feeds
 * the result back to the caller. The saved member is checked directly in the backend's Staff table
 * through BSFlow.row.
 */
package com.talvira.businesssecretary.management.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.management.BSManagementActivity;
import com.talvira.businesssecretary.management.department.selectdepartment.BSSelectDepartmentActvitiy;
import com.talvira.businesssecretary.my.setting.position.BSSelectPositionLevelActivity;
import com.talvira.businesssecretary.my.setting.position.BSSelelctPositionActivity;
import com.talvira.businesssecretary.testing.BSFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSAddMemberActivityTest {

    @BeforeClass
    public static void server() {
        // Started once before the tests in this class, which also reuse it through pick from other
        // test classes.
        BackendProcess.start();
    }

    /** Runs the picker the screen started for a result, taps the row showing text, and hands its result back. */
    static void pick(Activity from, Class<? extends Activity> picker, String text) {
        // Takes the next start-for-result the screen recorded; if the screen started nothing for a
        // result, req is null and the next line fails.
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        // Compares class names to make sure the screen asked for the expected picker before that
        // picker is built.
        assertEquals(picker.getName(), req.intent.getComponent().getClassName());
        Activity p = Robolectric.buildActivity(picker, req.intent).setup().get();
        // Tapping a row must finish the picker; the assertion after it checks this, so a result
        // code and intent are ready to hand back.
        BSFlow.clickRow(BSFlow.waitText(p, text));
        assertTrue(p.isFinishing());
        // Delivers the picker's result to the caller's onActivityResult, using the same intent the
        // caller started with so the request matches.
        shadowOf(from).receiveResult(req.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** Management adds a member to the company with sex, position, level and entry date; required fields show the code's messages. */
    @Test
    public void addMember() {
        // The manager login comes first; its main screen carries the 管理 tab that opens management.
        BSFlow.waitText(BSFlow.mainAsManager(), "管理").performClick();
        BSManagementActivity m = BSFlow.next(BSManagementActivity.class);
        BSFlow.settle(); // the company's department, which the add screen is handed, has loaded
        m.findViewById(R.id.bs_add_member).performClick();
        BSAddMemberActivity add = BSFlow.next(BSAddMemberActivity.class);
        BSFlow.waitText(add, "示例商贸有限公司");
        // right_title is the save action; on an empty form, validation stops first at the name.
        add.findViewById(R.id.right_title).performClick();
        assertEquals("请输入姓名", BSFlow.toast());
        ((EditText) add.findViewById(R.id.bs_name)).setText("赵新人");
        ((EditText) add.findViewById(R.id.bs_iphone)).setText("1390000002");
        // "1390000002" has ten digits and is rejected; the eleven-digit number typed next passes
        // on to the sex check.
        add.findViewById(R.id.right_title).performClick();
        assertEquals("手机号格式不正确", BSFlow.toast());
        ((EditText) add.findViewById(R.id.bs_iphone)).setText("13900000022");
        add.findViewById(R.id.right_title).performClick();
        assertEquals("请选择性别", BSFlow.toast());

        // Accepting the sex dialog's default is expected to show 男.
        add.onClickSex(null);
        BSFlow.waitText(add, "确定").performClick();
        BSFlow.waitText(add, "男");
        add.onClickSelectPosition(null);
        // The position picker is a separate activity started for a result, so pick drives it.
        pick(add, BSSelelctPositionActivity.class, "店员");
        BSFlow.waitText(add, "店员");
        add.onClickLevel(null);
        pick(add, BSSelectPositionLevelActivity.class, "一级");
        BSFlow.waitText(add, "一级");
        // Another position drops the level picked for the first.
        add.onClickSelectPosition(null);
        pick(add, BSSelelctPositionActivity.class, "店长");
        BSFlow.waitText(add, "店长");
        // The level row must be empty once a different position has been picked.
        assertEquals("", ((TextView) add.findViewById(R.id.bs_level)).getText().toString());
        // Position and level are picked again so that the form has both when it is saved.
        add.onClickSelectPosition(null);
        pick(add, BSSelelctPositionActivity.class, "店员");
        add.onClickLevel(null);
        pick(add, BSSelectPositionLevelActivity.class, "一级");
        BSFlow.waitText(add, "一级");
        // The hire date dialog is accepted at its default date.
        add.onClickHiredate(null);
        BSFlow.waitText(add, "确定").performClick();
        ((EditText) add.findViewById(R.id.bs_salary)).setText("30");
        ((EditText) add.findViewById(R.id.bs_option_score)).setText("5");
        ((EditText) add.findViewById(R.id.bs_acquisition)).setText("10");
        ((EditText) add.findViewById(R.id.bs_pwd)).setText("123");
        // "123" is three characters, below the six the message asks for, so saving is refused.
        add.findViewById(R.id.right_title).performClick();
        assertEquals("密码为6-16位字母或数字", BSFlow.toast());
        ((EditText) add.findViewById(R.id.bs_pwd)).setText("123456");
        add.findViewById(R.id.right_title).performClick();
        // The screen finishing means the save went through; only after that is the backend row
        // read.
        com.talvira.sellershop.testing.AppFlow.waitFor(add::isFinishing);
        // The new member is found by the mobile number typed above.
        com.google.gson.JsonObject row = BSFlow.row("Staff", "Mobile", "13900000022");
        assertEquals("赵新人", row.get("UserName").getAsString());
        // The salary typed as "30" is expected to be stored as "3000".
        assertEquals("3000", row.get("Salary").getAsString());
        // Sex is stored as "1" for the 男 picked earlier.
        assertEquals("1", row.get("Sex").getAsString());
        assertEquals("店员", row.get("Position").getAsString());
        assertEquals("一级", row.get("LevelName").getAsString());
        // The member's first department role is the company department, 50001, that management
        // handed the add screen.
        assertEquals(50001, row.getAsJsonArray("DeptRoles").get(0).getAsJsonObject().get("DeptId").getAsInt());
    }

    /** The department picker keeps its trail (company > 销售部) when it comes back to the front. */
    @Test
    public void departmentTrailSurvivesAPause() {
        BSFlow.waitText(BSFlow.mainAsManager(), "管理").performClick();
        BSManagementActivity m = BSFlow.next(BSManagementActivity.class);
        BSFlow.settle();
        m.findViewById(R.id.bs_add_member).performClick();
        BSAddMemberActivity add = BSFlow.next(BSAddMemberActivity.class);
        // Opens the department picker for a result; the picker is then built from that recorded
        // intent.
        add.onClickSelectDepartment(null);
        ActivityController<BSSelectDepartmentActvitiy> picker = Robolectric.buildActivity(BSSelectDepartmentActvitiy.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup();
        ((View) BSFlow.waitText(picker.get(), "销售部").getParent()).findViewById(R.id.rv).performClick();
        // After entering 销售部, the trail joins the company and the sub-department with ">".
        BSFlow.waitText(picker.get(), "示例商贸有限公司>销售部");
        // Pausing and resuming models the picker going to the background and back, and the trail
        // must still read the same afterwards.
        picker.pause().resume();
        BSFlow.waitText(picker.get(), "示例商贸有限公司>销售部");
    }
}
