/*
 * Runs the secretary's main screen under Robolectric against a backend started once for the class.
 * It logs the staff member in to the IM through the 我的 tab, switches to the message tab and feeds
 * five incoming messages into the NIM message service. It then checks that the recent-contacts
 * list has exactly two rows showing the latest text and the unread count, and follows a row tap
 * into the chat screen. The helpers find, row and hasText walk view trees depth first, so every
 * check matches exact TextView text rather than view ids.
 */
package com.netease.nim.uikit.thirdcaller.recent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.testing.BSFlow;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import server.BackendProcess;

/**
 * The secretary's recent contacts (mode 2, from the seller provider) on a staff member's message
 * tab: single chats with their latest message and unread count under the sender's name, the seller
 * app's own (ProType 1) and group chats left out, and a tap opening the chat under the same name.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomRecentContactsFragmentTest {

    /** 钱技师's IM account (the beauty store's clerk). */
    private static final String CLERK_IM = "6f1c2a9e3b4d4e8a9c715d2e8f010004";

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void recentChatsWithUnreadOpenChat() {
        BSMainActivity main = BSFlow.main();
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_bs_my); // 我的 logs the staff in to the IM
        // Waits until the login started by the 我的 tab has set a current account; messages received
        // before that would race the login.
        AppFlow.waitFor(() -> NIMClient.getCurrentAccount() != null);
        ((RadioGroup) main.findViewById(R.id.rg_main)).check(R.id.rb_bs_msg);
        MsgService msg = NIMClient.getService(MsgService.class);
        // Two messages in one P2P session with the seller: that row must show the later text and
        // an unread count of 2.
        msg.receiveMessage(AppFlow.SELLER_IM, AppFlow.SELLER_IM, SessionTypeEnum.P2P, "在吗", null, null);
        msg.receiveMessage(AppFlow.SELLER_IM, AppFlow.SELLER_IM, SessionTypeEnum.P2P, "明天开会", null, null);
        msg.receiveMessage(CLERK_IM, CLERK_IM, SessionTypeEnum.P2P, "收到", null, null);
        // Carries the remote extension ProType 1, the seller app's own kind, so it must not
        // produce a row.
        msg.receiveMessage("fan1", "fan1", SessionTypeEnum.P2P, "粉丝圈消息", null, Collections.<String, Object>singletonMap("ProType", 1));
        // A Team session message; group chats are left out, so only the seller and clerk rows
        // remain.
        msg.receiveMessage(CLERK_IM, AppFlow.FAN_GROUP, SessionTypeEnum.Team, "群消息", null, null);
        // Runs the main-looper tasks queued by the deliveries so the list can update.
        ShadowLooper.idleMainLooper();

        View root = main.findViewById(R.id.type_list_recent_contacts_layout);
        RecyclerView list = find(root, RecyclerView.class);
        // Two rows, the seller's and the clerk's; the ProType 1 and Team messages add none.
        AppFlow.waitFor(() -> list.getChildCount() == 2);
        // Rows are found by the sender's display name rather than by position, so the list's order
        // does not matter.
        View seller = row(list, "张店主");
        assertTrue(hasText(seller, "明天开会"));
        // The unread count is its own TextView whose whole text must be 2, one per seller message.
        assertTrue(hasText(seller, "2"));
        assertTrue(hasText(row(list, "钱技师"), "收到"));

        seller.performClick();
        // The intent the tap started for the chat; its account extra must be the seller's IM
        // account, not the display name.
        Intent chat = AppFlow.started(P2PMessageActivity.class);
        assertEquals(AppFlow.SELLER_IM, chat.getStringExtra("account"));
        // Builds the chat from that intent to check that its window shows the same display name as
        // the row.
        P2PMessageActivity screen = Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().get();
        assertTrue(hasText(screen.getWindow().getDecorView(), "张店主"));
    }

    /** The row of the list that shows this name. */
    private static View row(RecyclerView list, String name) {
        // Only children currently attached to the RecyclerView are searched, so a row scrolled out
        // of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        // Fails with the missing name here instead of returning null and failing later with a
        // NullPointerException.
        throw new AssertionError("no row named " + name);
    }

    /**
     * Returns the first view of the given type in a depth-first, pre-order walk that starts at
     * view itself, or null if none matches; isInstance is checked before the cast.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * True when view or any descendant is a TextView whose whole text equals text; a partial match
     * does not count, so 2 does not match 12.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
