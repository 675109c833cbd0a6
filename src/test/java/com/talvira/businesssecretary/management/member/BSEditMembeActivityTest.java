package com.talvira.businesssecretary.management.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.management.BSManagementActivity;
import com.talvira.businesssecretary.management.department.BSDepartmentActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSEditMembeActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** A department member opened from management shows the server's details; a changed name and salary are saved, the unpicked level kept; the member is removed. */
    @Test
    public void editAndRemoveMember() {
        BSFlow.waitText(BSFlow.mainAsManager(), "管理").performClick();
        BSManagementActivity m = BSFlow.next(BSManagementActivity.class);
        BSFlow.clickRow(BSFlow.waitText(m, "销售部"));
        BSDepartmentActivity dept = BSFlow.next(BSDepartmentActivity.class);
        BSFlow.clickRow(BSFlow.waitText(dept, "李店员"));
        BSEditMembeActivity edit = BSFlow.next(BSEditMembeActivity.class);
        EditText name = edit.findViewById(R.id.bs_name);
        AppFlow.waitFor(() -> "李店员".equals(name.getText().toString()));
        BSFlow.waitText(edit, "店员");
        assertEquals("13800000001", ((EditText) edit.findViewById(R.id.bs_iphone)).getText().toString());

        name.setText("李小二");
        ((EditText) edit.findViewById(R.id.bs_salary)).setText("35");
        edit.findViewById(R.id.right_title).performClick();
        BSFlow.waitToast("保存成功");
        com.google.gson.JsonObject row = BSFlow.row("Staff", "UserId", AppFlow.STAFF_ID);
        assertEquals("李小二", row.get("UserName").getAsString());
        assertEquals("3500", row.get("Salary").getAsString());
        assertEquals("1", row.get("Level").getAsString());
        assertEquals("销售部", row.getAsJsonArray("DeptRoles").get(0).getAsJsonObject().get("DeptName").getAsString());

        edit.onClickDelect(null);
        BSFlow.waitToast("删除成功");
        assertNull(BSFlow.row("Staff", "UserId", AppFlow.STAFF_ID));
    }
}
