package com.netease.nim.uikit.thirdcaller.recent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselibrary.router.Router;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.talvira.sellershop.SSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * The secretary's recent contacts (mode 2, from the seller provider): single chats with their
 * latest message and unread count, the seller app's own (ProType 1) and group chats left out, and a
 * tap opening the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomRecentContactsFragmentTest {

    @Test
    public void recentChatsWithUnreadOpenChat() {
        SSApplication.getInstance().delayInitTask(RuntimeEnvironment.getApplication());
        MsgService msg = NIMClient.getService(MsgService.class);
        msg.receiveMessage("memberA", "memberA", SessionTypeEnum.P2P, "在吗", null, null);
        msg.receiveMessage("memberA", "memberA", SessionTypeEnum.P2P, "明天开会", null, null);
        msg.receiveMessage("fan1", "fan1", SessionTypeEnum.P2P, "粉丝圈消息", null, Collections.<String, Object>singletonMap("ProType", 1));
        msg.receiveMessage("memberB", "team1", SessionTypeEnum.Team, "群消息", null, null);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = Router.createSellerShop().createRecentContractUI(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        View root = fragment.getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        RecyclerView list = find(root, RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(true, hasText(row, "明天开会"));
        assertEquals(true, hasText(row, "2"));

        row.performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("memberA", chat.getStringExtra("account"));
    }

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
