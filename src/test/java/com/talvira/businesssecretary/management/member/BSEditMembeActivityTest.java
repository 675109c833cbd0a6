/*
 * Edits and removes the clerk 李店员 through management → 销售部 → member row, against a running
 * backend. openClerk returns only once the server's details and the position are shown, so both
 * tests start from a filled form. The pickers are driven with helpers from BSAddMemberActivityTest
 * and BSSetSelectActivityTest. Results are read from the backend's Staff row for AppFlow.STAFF_ID.
 */
package com.talvira.businesssecretary.management.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.management.BSManagementActivity;
import com.talvira.businesssecretary.management.department.BSDepartmentActivity;
import com.talvira.businesssecretary.my.setting.BSSetSelectActivityTest;
import com.talvira.businesssecretary.my.setting.position.BSSelectPositionLevelActivity;
import com.talvira.businesssecretary.my.setting.position.BSSelelctPositionActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSEditMembeActivityTest {

    @Before
    public void server() {
        // Runs before every test method, as an @Before method.
        BackendProcess.start();
    }

    /** Opens 李店员 from management's 销售部, once the details and the position are shown. */
    private static BSEditMembeActivity openClerk() {
        BSFlow.waitText(BSFlow.mainAsManager(), "管理").performClick();
        BSManagementActivity m = BSFlow.next(BSManagementActivity.class);
        BSFlow.clickRow(BSFlow.waitText(m, "销售部"));
        BSDepartmentActivity dept = BSFlow.next(BSDepartmentActivity.class);
        BSFlow.clickRow(BSFlow.waitText(dept, "李店员"));
        BSEditMembeActivity edit = BSFlow.next(BSEditMembeActivity.class);
        EditText name = edit.findViewById(R.id.bs_name);
        // The name field is filled asynchronously from the server, so it is polled until it holds
        // the clerk's name.
        AppFlow.waitFor(() -> "李店员".equals(name.getText().toString()));
        // The position loads as well, and the tests that follow expect it to be shown.
        BSFlow.waitText(edit, "店员");
        return edit;
    }

    /** A department member opened from management shows the server's details; a changed name and salary are saved, the unpicked level kept; the member is removed. */
    @Test
    public void editAndRemoveMember() {
        BSEditMembeActivity edit = openClerk();
        EditText name = edit.findViewById(R.id.bs_name);
        assertEquals("13800000001", ((EditText) edit.findViewById(R.id.bs_iphone)).getText().toString());

        name.setText("李小二");
        ((EditText) edit.findViewById(R.id.bs_salary)).setText("35");
        // right_title saves the form, and the toast awaited next signals success.
        edit.findViewById(R.id.right_title).performClick();
        BSFlow.waitToast("保存成功");
        com.google.gson.JsonObject row = BSFlow.row("Staff", "UserId", AppFlow.STAFF_ID);
        assertEquals("李小二", row.get("UserName").getAsString());
        // The salary typed as "35" is expected to be stored as "3500".
        assertEquals("3500", row.get("Salary").getAsString());
        // No level was picked in this test, and the stored level is expected to stay "1".
        assertEquals("1", row.get("Level").getAsString());
        assertEquals("销售部", row.getAsJsonArray("DeptRoles").get(0).getAsJsonObject().get("DeptName").getAsString());

        // Deleting removes the member, so after the toast the row lookup returns null.
        edit.onClickDelect(null);
        BSFlow.waitToast("删除成功");
        assertNull(BSFlow.row("Staff", "UserId", AppFlow.STAFF_ID));
    }

    /** With sex, position and level picked again as they were, a changed salary alone is saved. */
    @Test
    public void salaryAloneIsSaved() {
        BSEditMembeActivity edit = openClerk();
        // Sex, position and level are picked again with the values the clerk is expected to have,
        // so that only the salary differs.
        edit.onClickSex(null);
        // The sex choice is a wheel dialog inside this screen, not a separate activity, so
        // pickWheel is used instead of pick.
        BSSetSelectActivityTest.pickWheel(edit, "女");
        edit.onClickSelectPosition(null);
        BSAddMemberActivityTest.pick(edit, BSSelelctPositionActivity.class, "店员");
        edit.onClickLevel(null);
        BSAddMemberActivityTest.pick(edit, BSSelectPositionLevelActivity.class, "一级");
        ((EditText) edit.findViewById(R.id.bs_salary)).setText("35");
        edit.findViewById(R.id.right_title).performClick();
        BSFlow.waitToast("保存成功");
        // Only the changed salary is checked, stored as "3500" for the "35" typed.
        assertEquals("3500", BSFlow.row("Staff", "UserId", AppFlow.STAFF_ID).get("Salary").getAsString());
    }
}
