/*
 * Drives the admin role through the UI as the founder. Company settings lead to the admin list,
 * its add button to a second screen, and then to a department picker where the clerk is ticked and
 * confirmed. The Staff row of the seeded staff must then read IsManager true. A freshly built list
 * shows the clerk, and a right-title tap on the clerk's edit screen takes the role away and sets
 * it back to false. companySettings and pickClerk are public so the person-in-charge test walks
 * the same steps.
 */
package com.talvira.businesssecretary.my.setting.admin;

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
public class BSAdminSetActivtiyTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The founder's company settings, reached from my settings. */
    public static BSSetSelectActivity companySettings() {
        // The seller account is logged in first so the settings screen opens as the founder.
        BSFlow.mainAs(AppFlow.SELLER_PHONE);
        BSMySettingActicity my = Robolectric.buildActivity(BSMySettingActicity.class).setup().get();
        my.findViewById(R.id.ll_enterprise_manager).performClick();
        BSSetSelectActivity select = BSFlow.next(BSSetSelectActivity.class);
        // Half a second of main-looper time lets the settings screen finish its start-up work
        // before the caller taps it.
        BSFlow.idle(500);
        return select;
    }

    /** On a department picker: opens 销售部 and ticks 李店员. */
    public static void pickClerk(Activity pick) {
        BSFlow.clickRow(BSFlow.waitText(pick, "销售部"));
        BSFlow.clickRow(BSFlow.waitText(pick, "李店员"));
        // The confirm label carries the count of ticked people, so 确定(1) shows the clerk is the
        // only one selected.
        assertEquals("确定(1)", ((android.widget.TextView) pick.findViewById(R.id.confirm)).getText().toString());
    }

    /** The founder makes 李店员 an admin through the picker; the list shows it; the edit screen removes it. */
    @Test
    public void setAndRemoveAdmin() {
        companySettings().onClickSetManager(null);
        BSAdminSetActivtiy list = BSFlow.next(BSAdminSetActivtiy.class);
        BSFlow.idle(500);
        list.findViewById(R.id.ll_bs_add_admin).performClick();
        BSAdminSetTwoActivtiy two = BSFlow.next(BSAdminSetTwoActivtiy.class);
        two.findViewById(R.id.ll_bs_add_admin).performClick();
        BSAdminSelectActivtiy pick = BSFlow.next(BSAdminSelectActivtiy.class);
        pickClerk(pick);
        pick.onClickConfirm(null);
        BSFlow.waitToast("设置成功");
        AppFlow.waitFor(pick::isFinishing);
        // row returns the last Staff row whose UserId matches, and the flag is compared in its
        // string form.
        assertEquals("true", BSFlow.row("Staff", "UserId", AppFlow.STAFF_ID).get("IsManager").getAsString());

        // The list is built anew so it loads after the change instead of reusing the screen opened
        // before it.
        Activity shown = Robolectric.buildActivity(BSAdminSetActivtiy.class).setup().get();
        // The name's text view sits somewhere inside its row, so the walk goes up until an
        // ancestor holds an edit button, which is then that row's own.
        android.view.View row = (android.view.View) BSFlow.waitText(shown, "李店员").getParent();
        while (row.findViewById(R.id.ll_bs_edit) == null) row = (android.view.View) row.getParent();
        row.findViewById(R.id.ll_bs_edit).performClick();
        BSEditAdminActivity edit = BSFlow.next(BSEditAdminActivity.class);
        edit.findViewById(R.id.right_title).performClick();
        AppFlow.waitFor(edit::isFinishing);
        assertEquals("false", BSFlow.row("Staff", "UserId", AppFlow.STAFF_ID).get("IsManager").getAsString());
    }
}
