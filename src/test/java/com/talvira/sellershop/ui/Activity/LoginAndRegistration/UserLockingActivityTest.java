/*
 * Marks the seeded seller's shop application as locked through the backend's debug endpoint, then
 * logs in with phone and password and follows the app to the lock screen. There the notice, the
 * reason line and the two recycler rows are checked. Tapping the second row opens a web view whose
 * URL ends in the chat route.
 */
package com.talvira.sellershop.ui.Activity.LoginAndRegistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.Web.WebViewActivity;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/** A locked seller's login ends on the lock screen with its notice and rows. */
@RunWith(RobolectricTestRunner.class)
public class UserLockingActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void lockedSellerSeesLockRows() {
        // Sets IsLock, Status 3 and the encoded LockReason and LockRemark on the ShopApply row
        // keyed by this seller's UserId; it runs before login so that the login already meets the
        // locked state.
        BackendProcess.get("/debug/set?name=ShopApply&key=UserId&value=" + AppFlow.SELLER_ID + "&IsLock=true&Status=3&LockReason=%E8%B5%84%E8%B4%A8%E8%BF%87%E6%9C%9F&LockRemark=%E8%AF%B7%E8%81%94%E7%B3%BB%E5%AE%A2%E6%9C%8D");
        AppFlow.grantAll();
        AppFlow.splashInit();
        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(AppFlow.SELLER_PHONE);
        ((EditText) login.findViewById(R.id.edit_paw)).setText(AppFlow.PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        Intent lockIntent = AppFlow.started(UserLockingActivity.class);
        // The application-wide flag is already set when the lock screen opens, before that screen
        // is built.
        assertTrue(SSApplication.getInstance().isLock);

        UserLockingActivity lock = Robolectric.buildActivity(UserLockingActivity.class, lockIntent).setup().get();
        TextView tip = lock.findViewById(R.id.user_lock_tip_tv);
        // The tip is filled in after a server reply, so it is polled until non-empty.
        AppFlow.waitFor(() -> tip.getText().length() > 0);
        assertEquals("尊敬的【示例便利店】，你申请开通店铺【示例便利店(南山店)】已锁定", tip.getText().toString());
        assertEquals("原因：请联系客服", ((TextView) lock.findViewById(R.id.user_lock_reason_tv)).getText().toString());
        RecyclerView rows = lock.findViewById(R.id.user_lock_recycler_view);
        // Robolectric does not lay views out by itself; measuring and laying out at 1080x1920
        // creates the child rows that getChildAt reads.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("联系客服", ((TextView) rows.getChildAt(1).findViewById(R.id.item_user_lock_tv)).getText().toString());
        rows.getChildAt(1).performClick();
        Intent chat = AppFlow.started(WebViewActivity.class);
        // The second of the two rows passes the chat address as the "url" extra.
        assertTrue(chat.getStringExtra("url").endsWith("#/mine/chart"));
    }
}
