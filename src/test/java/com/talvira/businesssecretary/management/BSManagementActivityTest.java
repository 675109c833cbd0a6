/*
 * Tests department management from the manager's main screen: adding a company-level department
 * and a sub-department, assigning a department manager, and deleting departments. Each test enters
 * through management(), and addDepartment() drives the add screen once a tap has started it.
 * Results are checked against the backend's Department and Staff tables, read through the debug
 * endpoint, and not only against screen text.
 */
package com.talvira.businesssecretary.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.management.department.BSAddDepartmentActivity;
import com.talvira.businesssecretary.management.department.BSDepartmentActivity;
import com.talvira.businesssecretary.management.department.BSDepartmentSetActivity;
import com.talvira.businesssecretary.management.department.BSSelectDepartmentManagerActvitiy;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSManagementActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * Logs in as manager and waits for the organisation to load before opening management. It
     * returns only once 销售部 is listed there, so callers can tap rows at once.
     */
    private static BSManagementActivity management() {
        BSMainActivity main = BSFlow.mainAsManager();
        BSFlow.waitText(main, "销售部");
        BSFlow.waitText(main, "管理").performClick();
        BSManagementActivity m = BSFlow.next(BSManagementActivity.class);
        BSFlow.waitText(m, "销售部");
        return m;
    }

    /**
     * Expects the add screen to be the next started activity. It submits once with no name, then
     * submits the name, waits for the success toast and requires the screen to be finishing.
     */
    private static void addDepartment(String name) {
        BSAddDepartmentActivity add = BSFlow.next(BSAddDepartmentActivity.class);
        add.findViewById(R.id.right_title).performClick();
        // The first submit has no name and must be refused with this toast.
        assertEquals("请输入部门名称", BSFlow.toast());
        // The name field is taken as the first EditText under the add_department view.
        EditText edit = BSFlow.firstEdit(add.findViewById(R.id.add_department));
        edit.setText(name);
        add.findViewById(R.id.right_title).performClick();
        BSFlow.waitToast("添加成功");
        assertTrue(add.isFinishing());
    }

    /** The organisation shows departments and staff; management adds a department at company level and a sub-department. */
    @Test
    public void addDepartmentAndSubDepartment() {
        BSManagementActivity m = management();
        m.findViewById(R.id.bs_add_department).performClick();
        addDepartment("市场部");
        String rows = BackendProcess.get("/debug/table?name=Department");
        // (?s) lets .* match across line breaks in the table dump; a company-level department is
        // stored with Level 1 and ParentId 50001.
        assertTrue(rows, rows.matches("(?s).*\"Name\":\"市场部\",\"Level\":1,\"ParentId\":50001.*"));

        BSFlow.clickRow(BSFlow.waitText(m, "销售部"));
        BSDepartmentActivity dept = BSFlow.next(BSDepartmentActivity.class);
        BSFlow.waitText(dept, "李店员");
        BSFlow.waitText(dept, "添加子部门").performClick();
        addDepartment("华南组");
        rows = BackendProcess.get("/debug/table?name=Department");
        // The sub-department's ParentId 50002 is the DeptId that the Staff table gives 销售部.
        assertTrue(rows, rows.contains("\"Name\":\"华南组\",\"Level\":3,\"ParentId\":50002"));
    }

    /** Department settings give the department a manager; deleting a department with members is refused, an empty one is deleted. */
    @Test
    public void setManagerAndDelete() {
        BSManagementActivity m = management();
        BSFlow.clickRow(BSFlow.waitText(m, "销售部"));
        BSDepartmentActivity dept = BSFlow.next(BSDepartmentActivity.class);
        BSFlow.waitText(dept, "李店员");
        BSFlow.waitText(dept, "部门设置").performClick();
        BSDepartmentSetActivity set = BSFlow.next(BSDepartmentSetActivity.class);
        // Called directly with null; the picker intent it starts is captured, and the picker is
        // built from that intent so it receives the same extras.
        set.onClickSelectManager(null);
        Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
        BSSelectDepartmentManagerActvitiy select = Robolectric.buildActivity(BSSelectDepartmentManagerActvitiy.class, pick).setup().get();
        BSFlow.clickRow(BSFlow.waitText(select, "李店员"));
        // 确定(1) counts the one member selected.
        BSFlow.waitText(select, "确定(1)").performClick();
        assertTrue(select.isFinishing());
        // The picker's own result intent is handed back to the settings screen, as the system
        // would do after the picker finishes.
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        BSFlow.waitText(set, "李店员");
        set.findViewById(R.id.right_title).performClick();
        BSFlow.waitToast("设置成功");
        String staff = BackendProcess.get("/debug/table?name=Staff");
        // The chosen member's Staff row now carries 销售部's DeptId 50002 and Role 2.
        assertTrue(staff, staff.contains("\"DeptId\":50002,\"DeptName\":\"销售部\",\"Role\":2"));

        // 销售部 has a member: the app's dialog, nothing deleted.
        set.onClickDelect(null);
        // Gives the refused delete time to finish; the department must still be in the table
        // afterwards.
        BSFlow.idle(1500);
        assertTrue(BackendProcess.get("/debug/table?name=Department").contains("销售部"));

        // 运营部 is empty: deleted.
        BSManagementActivity m2 = Robolectric.buildActivity(BSManagementActivity.class, new Intent(m.getIntent())).setup().get();
        // m2 is a new management screen built from a copy of the first screen's intent, so its
        // list reflects the table as it is now.
        BSFlow.clickRow(BSFlow.waitText(m2, "运营部"));
        BSDepartmentActivity ops = BSFlow.next(BSDepartmentActivity.class);
        BSFlow.waitText(ops, "部门设置").performClick();
        BSDepartmentSetActivity del = BSFlow.next(BSDepartmentSetActivity.class);
        del.onClickDelect(null);
        BSFlow.waitToast("删除成功");
        // A substring check on the whole dump: no row may still name 运营部.
        assertFalse(BackendProcess.get("/debug/table?name=Department").contains("运营部"));
    }
}
