/*
 * Opens the secretary's main screen against the backend and checks that each of its four tabs
 * shows server data. It switches tabs by their buttons and waits for one known text on each tab.
 */
package com.talvira.businesssecretary.main;

import static org.junit.Assert.assertNotNull;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.testing.BSFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSMainActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The main screen opens on the organisation tab; each tab shows its server data. */
    @Test
    public void fourTabsShowServerData() {
        BSMainActivity main = BSFlow.main();
        // The organisation tab is shown first, so its department name appears without a click.
        assertNotNull(BSFlow.waitText(main, "销售部"));
        main.findViewById(R.id.rb_bs_msg).performClick();
        assertNotNull(BSFlow.waitText(main, "我执行的任务"));
        main.findViewById(R.id.rb_bs_task).performClick();
        // The task tab's all-tasks filter shows a count of zero for this user.
        assertNotNull(BSFlow.waitText(main, "全部(0)"));
        main.findViewById(R.id.rb_bs_my).performClick();
        assertNotNull(BSFlow.waitText(main, "李店员"));
    }
}
