/*
 * Walks the order screens in sequence: list, detail, refund request, success page and home. It
 * hands results between screens by hand, as the system would. No backend or session is set up for
 * it.
 */
package com.talvira.sellershop.ui.Activity.order;

import static com.talvira.sellershop.testing.ShopFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    /** Opening orders list → detail → refund → success → home (the screens hold placeholder rows, no endpoint). */
    @Test
    public void refundPathToHome() {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.order_list_recycler_view);
        // The list must show exactly two rows before the first one is tapped.
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        rows.getChildAt(0).performClick();
        Intent detailIntent = started(OrderDetailActivity.class);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        click(detail, R.id.order_detail_apply_refund_btn);
        // Refund is started for a result, so its intent comes from the for-result queue, not the
        // plain started list.
        Intent refundIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        ApplyRefundActivity refund = Robolectric.buildActivity(ApplyRefundActivity.class, refundIntent).setup().get();
        click(refund, R.id.apply_refund_commit_btn);
        assertNotNull(started(CommitSuccessActivity.class));
        // Passes the refund screen's result code back to the detail screen, which closes in
        // response.
        shadowOf(detail).receiveResult(refundIntent, shadowOf(refund).getResultCode(), null);
        assertTrue(detail.isFinishing());
        // The success page is built without an intent; its back-home button alone is under test.
        CommitSuccessActivity done = Robolectric.buildActivity(CommitSuccessActivity.class).setup().get();
        click(done, R.id.commit_success_back_home_iv);
        assertNotNull(started(MainActivity.class));
        assertEquals(true, done.isFinishing());
    }
}
