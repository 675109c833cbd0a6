/*
 * Opens the staff member's personal centre tab and checks the figures it loads from the server,
 * then taps the name row and checks the personal info screen that opens. myCentre returns the
 * centre fragment's own view because other tabs use the same view ids, so a lookup through the
 * activity could find the wrong tab's view.
 */
package com.talvira.businesssecretary.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSMyFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The staff's centre shows the server's user centre; the name row opens the personal info. */
    @Test
    public void centreShowsUserCentreAndOpensInfo() {
        BSMainActivity main = BSFlow.mainAs(AppFlow.STAFF_PHONE);
        main.findViewById(R.id.rb_bs_my).performClick();
        BSFlow.waitText(main, "李店员");
        assertNotNull(BSFlow.findText(main.getWindow().getDecorView(), "示例商贸有限公司"));
        assertNotNull(BSFlow.findText(main.getWindow().getDecorView(), "13800000001"));
        // Salary is shown with two decimals and the 元 suffix; growth is shown as a plain integer.
        assertEquals("30.00元", ((TextView) myCentre(main).findViewById(R.id.bs_tv_salary)).getText().toString());
        assertEquals("20", ((TextView) myCentre(main).findViewById(R.id.bs_tv_growth)).getText().toString());
        ((android.view.View) myCentre(main).findViewById(R.id.name).getParent().getParent()).performClick();
        // The personal info screen started by the tap, showing the same name and the stored sex.
        BSUserInfoActivity info = BSFlow.next(BSUserInfoActivity.class);
        assertEquals("李店员", ((TextView) info.findViewById(R.id.name)).getText().toString());
        assertEquals("女", ((TextView) info.findViewById(R.id.sex)).getText().toString());
    }

    /** The view of the main screen's centre tab (other tabs hold views of the same ids). */
    static android.view.View myCentre(BSMainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first BSMyFragment among the activity's fragments supplies the view; without one
            // the lookup fails with an AssertionError.
            if (f instanceof BSMyFragment) return f.getView();
        }
        throw new AssertionError("no centre tab");
    }
}
