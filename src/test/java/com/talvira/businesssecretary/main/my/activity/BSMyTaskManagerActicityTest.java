/*
 * Logs in as a plain staff member and reaches the task manager through the centre's settings. It
 * then checks that the set icon is hidden and that tapping the 任务问题 row starts no activity.
 */
package com.talvira.businesssecretary.main.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.main.my.BSMyFragment;
import com.talvira.businesssecretary.main.my.BSMySettingActicity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSMyTaskManagerActicityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** A plain member (not creator or admin) sees no set icon and cannot open 任务问题. */
    @Test
    public void memberCannotOpenTaskQuestions() {
        BSMainActivity main = BSFlow.mainAs(AppFlow.STAFF_PHONE);
        main.findViewById(R.id.rb_bs_my).performClick();
        BSFlow.waitText(main, "李店员");
        // The centre fragment is found by type among the main screen's fragments; its title-bar
        // right action opens settings.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BSMyFragment) f.getView().findViewById(R.id.right_title).performClick();
        }
        BSFlow.next(BSMySettingActicity.class).findViewById(R.id.ll_bs_task_setting).performClick();
        BSMyTaskManagerActicity manager = BSFlow.next(BSMyTaskManagerActicity.class);
        // The hidden set icon shows that the screen treated the user as neither creator nor admin.
        assertEquals(View.GONE, manager.findViewById(R.id.iv_set_action).getVisibility());
        ((View) BSFlow.findText(manager.getWindow().getDecorView(), "任务问题").getParent()).performClick();
        // A null next started activity means the row's tap launched nothing.
        assertNull(Shadows.shadowOf(manager).getNextStartedActivity());
    }
}
