/*
 * Drives the settlement-cycle screen, which must first show 30天. A tap on the 结算周期 row and a wheel
 * pick of 7天 must bring the 设置成功 toast, update the label and set both TaskSettlCycle in BaseConfig
 * and Days in TaskConfig to 7. A second screen built afterwards must come up with 7天, and the
 * mutual-evaluation screen must show 每周一次 and 5星.
 */
package com.talvira.businesssecretary.my.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/**
 * BS-X: the settlement-cycle and mutual-evaluation settings screens, which nothing in the app opens
 * (they read no intent extras), opened directly as the seller.
 */
@RunWith(RobolectricTestRunner.class)
public class BSSetSettlementCycleActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void settlementCycleIsStoredAndMutualEvaluationShown() {
        // The seed is reset before logging in so the screen starts from the seeded value awaited
        // below.
        BSSetSelectActivityTest.resetSeed();
        BSFlow.mainAs(AppFlow.SELLER_PHONE);
        BSSetSettlementCycleActivity cycle = Robolectric.buildActivity(BSSetSettlementCycleActivity.class).setup().get();
        AppFlow.waitFor(() -> AppFlow.text(cycle, R.id.bs_settlement_cycle).equals("30天"));
        BSSetSelectActivityTest.tapRow(cycle, "结算周期");
        BSSetSelectActivityTest.pickWheel(cycle, "7天");
        BSFlow.waitToast("设置成功");
        assertEquals("7天", AppFlow.text(cycle, R.id.bs_settlement_cycle));
        assertEquals(7, BSSetSelectActivityTest.field("BaseConfig", "TaskSettlCycle"));
        assertEquals(7, BSSetSelectActivityTest.field("TaskConfig", "Days"));
        // A new instance has to load the cycle again, so seeing 7天 there shows the choice was kept
        // beyond the first screen's label.
        Activity again = Robolectric.buildActivity(BSSetSettlementCycleActivity.class).setup().get();
        AppFlow.waitFor(() -> AppFlow.text(again, R.id.bs_settlement_cycle).equals("7天"));

        Activity mutual = Robolectric.buildActivity(BSSetMutualEvaluActivity.class).setup().get();
        BSFlow.waitText(mutual, "每周一次");
        BSFlow.waitText(mutual, "5星");
    }
}
