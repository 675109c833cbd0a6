/*
 * Checks the group main screen in three cases: its header and member tab, the chat tab's round
 * trip of team messages through the NIM message service, and an unknown group id. Each test builds
 * its own main screen and group screen through AppFlow. The chat test reads back the stored team
 * history after each step and compares it with what the fragment shows.
 * ShadowLooper.idleMainLooper runs the work posted to the main thread, so sent and received
 * messages reach both the history and the view before the asserts run.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.thirdcaller.session.CustomGroupChatFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.testing.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.BackendProcess;

/** A group's main screen: its name, the chat tab first, the member tab with the member count. */
@RunWith(RobolectricTestRunner.class)
public class GroupMainActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void showsTheGroupAndItsMembers() {
        MainActivity main = AppFlow.sellerMain();
        GroupMainActivity group = AppFlow.groupMain(main);
        assertEquals("示例便利店粉丝群", ((TextView) group.findViewById(R.id.ttb).findViewById(R.id.tv_center)).getText().toString());
        ViewPager pager = group.findViewById(R.id.vp);
        // The pager opens on index 1, which the class comment names as the chat tab. Index 2 is
        // the member tab, whose title carries the count.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("成员(4)", pager.getAdapter().getPageTitle(2).toString());
        pager.setCurrentItem(2);
        // The member tab fills in its details after it is selected, so the count is polled rather
        // than read at once.
        AppFlow.waitFor(() -> "群成员(4)".equals(((TextView) group.findViewById(R.id.tv_member_count)).getText().toString()));
        assertEquals("示例便利店粉丝群", ((TextView) group.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("张店主", ((TextView) group.findViewById(R.id.tv_my_group_nickname)).getText().toString());
    }

    @Test
    public void chatTabSendsAndShowsTeamMessages() {
        MainActivity main = AppFlow.sellerMain();
        GroupMainActivity group = AppFlow.groupMain(main);
        CustomGroupChatFragment chat = null;
        // The chat fragment is found by its type among the group screen's fragments. If several
        // match, the last one wins; if none match, chat stays null and the assert below fails.
        for (Fragment f : group.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomGroupChatFragment) chat = (CustomGroupChatFragment) f;
        }
        assertNotNull(chat);
        View root = chat.getView();
        AppFlow.find(root, EditText.class, null).setText("大家好");
        AppFlow.find(root, Button.class, "发送").performClick();
        // Idling the main looper runs the posted send before the history is queried.
        ShadowLooper.idleMainLooper();
        List<IMMessage> team = teamHistory();
        // Exactly one message is expected in the team history after the single send.
        assertEquals(1, team.size());
        assertEquals("大家好", team.get(0).getContent());
        assertEquals(AppFlow.SELLER_IM, team.get(0).getFromAccount());
        assertNotNull(AppFlow.find(root, TextView.class, "大家好"));

        // a fan's message pushed by the IM server shows in the same session
        NIMClient.getService(MsgService.class).receiveMessage("6f1c2a9e3b4d4e8a9c715d2e8f060001", AppFlow.FAN_GROUP, SessionTypeEnum.Team, "有货吗", null, null);
        ShadowLooper.idleMainLooper();
        assertEquals(2, teamHistory().size());
        assertNotNull(AppFlow.find(root, TextView.class, "有货吗"));
    }

    private static List<IMMessage> teamHistory() {
        // Reads the FAN_GROUP team session's stored messages, passing 0 and 100 as the range
        // arguments. The service's result is unwrapped through AppFlow.result so the tests can
        // compare sizes and contents.
        return AppFlow.result(NIMClient.getService(MsgService.class).queryMessageList(AppFlow.FAN_GROUP, SessionTypeEnum.Team, 0, 100));
    }

    @Test
    public void unknownGroupSaysSo() {
        MainActivity main = AppFlow.sellerMain();
        // Group id 79999 is not a seeded group, so building the screen must by itself produce the
        // missing-group toast.
        Robolectric.buildActivity(GroupMainActivity.class, GroupMainActivity.createArg(main, "79999")).setup();
        assertEquals("群信息不存在", AppFlow.lastToast());
    }
}
