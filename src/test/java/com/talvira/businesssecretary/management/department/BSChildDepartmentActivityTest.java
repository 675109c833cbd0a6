/*
 * Drives three screens under Robolectric against a backend that is started once for the class, so
 * all three tests share its data. Each test first logs in as the seller through BSFlow.mainAs. It
 * then builds its screen directly, with the extra or container that screen reads, and waits for
 * text that arrives from the server. Finally it checks which activity a tap starts, or how views
 * toggle.
 */
package com.talvira.businesssecretary.management.department;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.main.message.BSMessageFragment;
import com.talvira.businesssecretary.management.member.BSAddMemberActivity;
import com.talvira.businesssecretary.management.member.BSEditMemberActivity;
import com.talvira.businesssecretary.model.BSDepartmentModel;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendProcess;

/** BS-X: screens nothing in the app opens, built with the extras their own code reads after a real login. */
@RunWith(RobolectricTestRunner.class)
public class BSChildDepartmentActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test; every wait below depends on this server answering.
        BackendProcess.start();
    }

    /** The company department (50001): its name as title, its sub-departments and members from the server; add member and a sub-department open. */
    @Test
    public void childDepartmentListsServerData() {
        // The login has to come before the screen is built, because the screen's server calls run
        // under the session it sets up.
        BSFlow.mainAs(AppFlow.SELLER_PHONE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BSChildDepartmentActivity.class)
                .putExtra(BSChildDepartmentActivity.KEY, new BSDepartmentModel(50001, "示例商贸有限公司"));
        BSChildDepartmentActivity a = Robolectric.buildActivity(BSChildDepartmentActivity.class, i).setup().get();
        // The sub-departments, the member and the title load asynchronously, so each one is polled
        // for rather than read once.
        BSFlow.waitText(a, "销售部");
        BSFlow.waitText(a, "运营部");
        BSFlow.waitText(a, "张店主");
        BSFlow.waitText(a, "示例商贸有限公司");
        // waitText returns the view it found, so the add-member button can be clicked directly.
        BSFlow.waitText(a, "添加成员").performClick();
        Intent add = AppFlow.started(BSAddMemberActivity.class);
        assertNotNull(add);
        // Tapping the 销售部 row must start BSDepartmentActivity with that sub-department, which the
        // test expects to carry id 50002.
        BSFlow.clickRow(BSFlow.findText(a.getWindow().getDecorView(), "销售部"));
        assertEquals(50002, ((BSDepartmentModel) AppFlow.started(BSDepartmentActivity.class)
                .getSerializableExtra(BSDepartmentActivity.KEY)).Id);
    }

    /** The member edit form: a level and hire date picked show; clearing the date swaps the icons back. */
    @Test
    public void editMemberPicksLevelAndDate() {
        BSFlow.mainAs(AppFlow.SELLER_PHONE);
        BSEditMemberActivity a = Robolectric.buildActivity(BSEditMemberActivity.class).setup().get();
        // The handler ignores its view argument here; accepting the dialog's default choice is
        // expected to show 低.
        a.onClickLevel(null);
        BSFlow.waitText(a, "确定").performClick();
        assertEquals("低", ((TextView) a.findViewById(R.id.bs_level)).getText().toString());
        a.onClickHiredate(null);
        BSFlow.waitText(a, "确定").performClick();
        // The date text is filled in after the dialog closes, so the test waits for it to be
        // non-empty before checking the icons.
        AppFlow.waitFor(() -> ((TextView) a.findViewById(R.id.bs_hiredate)).getText().length() > 0);
        // While a date is set, the clear button shows and the time icon is hidden; clicking clear
        // must empty the date and bring the icon back.
        assertEquals(View.VISIBLE, a.findViewById(R.id.bs_close).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.bs_hiredate_time).getVisibility());
        a.findViewById(R.id.bs_close).performClick();
        assertEquals("", ((TextView) a.findViewById(R.id.bs_hiredate)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.bs_hiredate_time).getVisibility());
    }

    /** The message fragment in the main screen's container shows its title. */
    @Test
    public void messageFragmentShowsTitle() {
        BSMainActivity main = BSFlow.mainAs(AppFlow.SELLER_PHONE);
        BSMessageFragment f = new BSMessageFragment();
        // commitNow attaches the fragment synchronously, so f.getView() is already non-null on the
        // next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fra_container, f).commitNow();
        assertNotNull(BSFlow.findText(f.getView(), "消息"));
    }
}
