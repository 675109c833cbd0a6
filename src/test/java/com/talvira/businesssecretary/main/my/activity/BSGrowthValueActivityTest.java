/*
 * Opens the growth-value screen from the staff member's personal centre and checks the total,
 * position and name it shows. It then follows the 明细 link to the per-day list of gained entries.
 * Values are polled because both screens load them from the backend after they start.
 */
package com.talvira.businesssecretary.main.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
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
public class BSGrowthValueActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The centre's growth row shows the staff's growth value; 明细 lists the gained entries by day. */
    @Test
    public void growthValueAndGainedDetails() {
        BSMainActivity main = BSFlow.mainAs(AppFlow.STAFF_PHONE);
        main.findViewById(R.id.rb_bs_my).performClick();
        BSFlow.waitText(main, "李店员");
        // The centre's growth_value view is the tappable row that launches the growth screen.
        main.findViewById(R.id.growth_value).performClick();
        BSGrowthValueActivity growth = BSFlow.next(BSGrowthValueActivity.class);
        // Polled rather than read once, because the total arrives after the screen's backend call;
        // 20 is the staff account's growth value in the backend's data.
        AppFlow.waitFor(() -> "20".equals(((TextView) growth.findViewById(R.id.growth_value)).getText().toString()));
        assertEquals("店员", ((TextView) growth.findViewById(R.id.tv_bs_position)).getText().toString());
        assertEquals("李店员", ((TextView) growth.findViewById(R.id.tv_bs_name)).getText().toString());

        BSFlow.findText(growth.getWindow().getDecorView(), "明细").performClick();
        BSGrowthValueInfoActivity info = BSFlow.next(BSGrowthValueInfoActivity.class);
        // Waiting for one entry title confirms the list has loaded before the other texts are
        // searched.
        BSFlow.waitText(info, "完成任务");
        View root = info.getWindow().getDecorView();
        assertNotNull(BSFlow.findText(root, "+5"));
        assertNotNull(BSFlow.findText(root, "2024-03-02"));
        // Only gained entries are listed, so the 任务超时 entry must not appear.
        assertNull(BSFlow.findText(root, "任务超时"));
    }
}
