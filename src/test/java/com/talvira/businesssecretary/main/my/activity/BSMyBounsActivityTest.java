/*
 * Moves a reward row in the backend to today through the debug endpoint. It then checks that the
 * bonus screen sums that reward into this month's and the forecast year's amounts, and that the
 * detail screen lists it under today's date.
 */
package com.talvira.businesssecretary.main.my.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSMyBounsActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** Today's bonus of the staff makes this month's sum; 查看更多 lists it by day. */
    @Test
    public void bonusOfMonthAndDetails() {
        // Today's date as yyyy-MM-dd, used both to move the reward and to find its day header in
        // the detail list.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Sets BusDate to today on the Reward row whose Id is 72001, so the month sum does not
        // depend on the day the test runs.
        BackendProcess.get("/debug/set?name=Reward&key=Id&value=72001&BusDate=" + today);
        BSMainActivity main = BSFlow.mainAs(AppFlow.STAFF_PHONE);
        main.findViewById(R.id.rb_bs_my).performClick();
        BSFlow.waitText(main, "李店员");
        main.findViewById(R.id.ll_bs_bonus).performClick();
        BSMyBounsActivity bonus = BSFlow.next(BSMyBounsActivity.class);
        TextView month = bonus.findViewById(R.id.tv_bs_month_bouns_guess);
        // startsWith allows more text after the amount; the value is polled because the sum comes
        // from the backend.
        AppFlow.waitFor(() -> month.getText().toString().startsWith("本月奖金：12.50元"));
        assertEquals("年终奖：12.50元（预测）", ((TextView) bonus.findViewById(R.id.tv_bs_year_bouns)).getText().toString());

        bonus.findViewById(R.id.tv_bs_see_more).performClick();
        BSMyBounsDetialActivity detail = BSFlow.next(BSMyBounsDetialActivity.class);
        BSFlow.waitText(detail, today);
        BSFlow.waitText(detail, "12.50元");
        // With a single reward, the summary gives the same amount as both the total gained and the
        // forecast.
        assertEquals("共获得奖金12.50元，预测可获得奖金12.50元",
                ((TextView) detail.findViewById(R.id.tv_bouns_detial)).getText().toString());
    }
}
