package com.talvira.businesssecretary.main.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.main.my.BSMyFragment;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSMyEvaluateActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /**
     * The staff evaluates the shop owner (a superior) from 评价 → 去评价; a submit without
     * stars shows the code's message; the stored evaluation is listed under 我的评价,
     * counts in the month's ranking and in the owner's 评价我的 star counts.
     */
    @Test
    public void staffEvaluatesSuperior() {
        BSMainActivity main = BSFlow.mainAs(AppFlow.STAFF_PHONE);
        main.findViewById(R.id.rb_bs_my).performClick();
        BSFlow.waitText(main, "李店员");
        View centre = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BSMyFragment) centre = f.getView();
        }
        ((View) BSFlow.findText(centre, "评价").getParent()).performClick();
        BSMyEvaluateActivity evaluate = BSFlow.next(BSMyEvaluateActivity.class);
        evaluate.findViewById(R.id.tv_bs_goto_evaluate).performClick();
        BSGoToEvaluateWithOtherActivity pick = BSFlow.next(BSGoToEvaluateWithOtherActivity.class);
        BSFlow.settle(); // the first list (同级, empty) has loaded: its late answer would replace the next one
        pick.findViewById(R.id.rb_evaluate_up).performClick();
        BSFlow.waitText(pick, "示例商贸有限公司").performClick();
        ((View) BSFlow.waitText(pick, "张店主").getParent()).performClick();
        BSRelaseEvaluateActivity release = BSFlow.next(BSRelaseEvaluateActivity.class);
        assertEquals(AppFlow.SELLER_ID, release.getIntent().getStringExtra("id"));

        release.findViewById(R.id.tv_bs_submit_evaluate).performClick();
        assertEquals("请点击评星", BSFlow.toast());
        long t = SystemClock.uptimeMillis();
        release.findViewById(R.id.arb_bs_star_relase).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10000, 1, 0));
        ((EditText) release.findViewById(R.id.et_bs_rvaluate)).setText("做事认真");
        release.findViewById(R.id.tv_bs_submit_evaluate).performClick();
        AppFlow.waitFor(release::isFinishing);
        assertEquals("评价成功", BSFlow.toast());
        JsonObject row = BSFlow.row("MutualEvalu", "CoverUserId", AppFlow.SELLER_ID);
        assertNotNull(row);
        assertEquals(AppFlow.STAFF_ID, row.get("UserId").getAsString());
        assertEquals(5, row.get("Star").getAsInt());

        BSMyEvaluateActivity mine = org.robolectric.Robolectric.buildActivity(BSMyEvaluateActivity.class).setup().get();
        BSFlow.waitText(mine, "做事认真");
        assertNotNull(BSFlow.findText(mine.getWindow().getDecorView(), "+2"));

        // The centre's 排行 row: this month's ranking holds the evaluated owner with the score.
        BSEvaluateEachOtherActivity ranking = org.robolectric.Robolectric.buildActivity(BSEvaluateEachOtherActivity.class).setup().get();
        View ranked = BSFlow.waitText(ranking, "张店主");
        assertEquals("2", ((android.widget.TextView) ((View) ranked.getParent()).findViewById(R.id.tv_all_part)).getText().toString());

        // The owner's 评价我的: per score, how many gave it today (one gave 5 stars, +2).
        BSFlow.mainAs(AppFlow.SELLER_PHONE);
        BSMyEvaluateActivity owner = org.robolectric.Robolectric.buildActivity(BSMyEvaluateActivity.class).setup().get();
        owner.findViewById(R.id.rb_evaluate_with_me).performClick();
        View counted = (View) BSFlow.waitText(owner, "1人").getParent();
        assertEquals("2分", ((android.widget.TextView) counted.findViewById(R.id.tv_bs_part)).getText().toString());
    }
}
