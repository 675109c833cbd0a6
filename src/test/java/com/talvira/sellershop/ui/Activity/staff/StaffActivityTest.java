/*
 * Logs in as a staff member, builds the staff home from the resulting intent, and waits for the
 * card to fill from the server. It then checks which tiles show. Finally it checks that the screen
 * starts the business secretary and that the stored role type becomes 7.
 */
package com.talvira.sellershop.ui.Activity.staff;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/** The staff home shows the staff's card and tiles; a pure staff member is taken to the business secretary. */
@RunWith(RobolectricTestRunner.class)
public class StaffActivityTest {

    /**
     * Starts the backend once for the class, since the single test only reads data.
     */
    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void staffSeesTilesAndBusinessSecretaryOpens() {
        StaffActivity staff = Robolectric.buildActivity(StaffActivity.class, AppFlow.loginStaff()).setup().get();
        // The name arrives after a request, so the test waits for non-empty text before asserting.
        AppFlow.waitFor(() -> staff.findViewById(R.id.staff_person_name_tv) != null
                && ((TextView) staff.findViewById(R.id.staff_person_name_tv)).getText().length() > 0);
        assertEquals("李店员", ((TextView) staff.findViewById(R.id.staff_person_name_tv)).getText().toString());
        assertEquals("示例便利店(南山店)", ((TextView) staff.findViewById(R.id.staff_story_name_tv)).getText().toString());
        assertEquals(View.VISIBLE, staff.findViewById(R.id.staff_oa_layout).getVisibility());
        // The collection-code tile is hidden for staff, while the OA tile shows.
        assertEquals(View.GONE, staff.findViewById(R.id.staff_collection_code_layout).getVisibility());
        // No tap happens before this: building the staff home is enough to start the business
        // secretary screen.
        AppFlow.started(BSMainActivity.class);
        AppFlow.waitFor(() -> "7".equals(UserInfoManager.getRoleType()));
    }
}
