/*
 * Runs the person-in-charge role through the same steps as the admin test, reusing its
 * companySettings and pickClerk. The picker's confirm must set IsPIC true on the seeded staff's
 * Staff row. The edit screen, reached from a freshly built list, must then set it back to false.
 */
package com.talvira.businesssecretary.my.setting.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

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

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSPersonSetActivtiyTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The founder makes 李店员 a person in charge through the picker; the list shows it; the edit screen removes it. */
    @Test
    public void setAndRemovePerson() {
        com.talvira.businesssecretary.my.setting.admin.BSAdminSetActivtiyTest.companySettings().onEnterprisePerson(null);
        BSPersonSetActivtiy list = BSFlow.next(BSPersonSetActivtiy.class);
        BSFlow.idle(500);
        list.findViewById(R.id.ll_bs_add_person).performClick();
        BSPersonSetTwoActivtiy two = BSFlow.next(BSPersonSetTwoActivtiy.class);
        two.findViewById(R.id.ll_bs_add_person).performClick();
        BSPersonSelectActivtiy pick = BSFlow.next(BSPersonSelectActivtiy.class);
        com.talvira.businesssecretary.my.setting.admin.BSAdminSetActivtiyTest.pickClerk(pick);
        pick.onClickConfirm(null);
        BSFlow.waitToast("设置成功");
        AppFlow.waitFor(pick::isFinishing);
        // row returns the last Staff row whose UserId matches, and the flag is compared in its
        // string form.
        assertEquals("true", BSFlow.row("Staff", "UserId", AppFlow.STAFF_ID).get("IsPIC").getAsString());

        // The list is built anew so it loads after the change instead of reusing the screen opened
        // before it.
        Activity shown = Robolectric.buildActivity(BSPersonSetActivtiy.class).setup().get();
        // Walking up from the name reaches the first ancestor that holds an edit button, which is
        // the clerk's own row.
        android.view.View row = (android.view.View) BSFlow.waitText(shown, "李店员").getParent();
        while (row.findViewById(R.id.ll_bs_edit) == null) row = (android.view.View) row.getParent();
        row.findViewById(R.id.ll_bs_edit).performClick();
        BSEditPersonActivity edit = BSFlow.next(BSEditPersonActivity.class);
        edit.findViewById(R.id.right_title).performClick();
        AppFlow.waitFor(edit::isFinishing);
        assertEquals("false", BSFlow.row("Staff", "UserId", AppFlow.STAFF_ID).get("IsPIC").getAsString());
    }
}
