/*
 * Tests the single chat that the seller-shop router opens for the secretary, with no backend
 * process. Before each test it takes the application from Robolectric and runs SSApplication's
 * delayed init. The first test logs in to the IM and opens a chat by a hyphenated user id. It then
 * sends text and a picked picture, checking the stored P2P history after each send, and starts the
 * task action. The second test receives a custom task card, checks its rendered fields and checks
 * that tapping the card opens the task conversation.
 */
package com.netease.nim.uikit.thirdcaller.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.base.baselibrary.router.Router;
import com.talvira.businesssecretary.main.task.aitivity.BSAddTaskActivity;
import com.talvira.businesssecretary.bSWeb.ui.MessageActivity;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.SSApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The business secretary's single chat (NimThirdCaller.openSingleChat through the seller provider):
 * text, picture and the task action, and an incoming task card (the toolbar: BSMemberDetailsActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSingleChatFragmentTest {

    /**
     * The IM account that the hyphenated user id passed to openSingleChat becomes: the same hex
     * digits with the four hyphens removed.
     */
    private static final String MEMBER = "0123456789abcdef0123456789abcdef";
    private Application app;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so the IM and router setup is done before any Router call.
        SSApplication.getInstance().delayInitTask(app);
    }

    @Test
    public void chatSendsTextPictureAndTask() throws Exception {
        // The login strips hyphens as well: aaaa-bbbb becomes the current account aaaabbbb, which
        // is read after the looper has run.
        Router.createSellerShop().loginYunXin("aaaa-bbbb", "tok");
        ShadowLooper.idleMainLooper();
        assertEquals("aaaabbbb", NIMClient.getCurrentAccount());
        // the secretary opens the chat with the member's user id; the account has no hyphens
        Router.createSellerShop().openSingleChat(app, "01234567-89ab-cdef-0123-456789abcdef");
        // openSingleChat starts the chat from the application context, so the intent is read from
        // the application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), intent.getComponent().getClassName());
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();

        // The input is the first EditText in the chat window, and the send button is found by its
        // 发送 text.
        EditText input = AppFlow.find(chat.getWindow().getDecorView(), EditText.class, null);
        input.setText("你好");
        AppFlow.find(chat.getWindow().getDecorView(), Button.class, "发送").performClick();
        ShadowLooper.idleMainLooper();
        // The stored history is the evidence of a send: exactly one message, holding the typed
        // content.
        List<IMMessage> sent = history();
        assertEquals(1, sent.size());
        assertEquals("你好", sent.get(0).getContent());
        // Sent messages carry remote extension ProType 2, unlike the ProType 1 messages that the
        // recent list leaves out.
        assertEquals(2, sent.get(0).getRemoteExtension().get("ProType"));
        // A successful send clears the input and shows the text as a bubble.
        assertEquals("", input.getText().toString());
        assertNotNull(AppFlow.find(chat.getWindow().getDecorView(), TextView.class, "你好"));

        // picture: the picker's answer becomes an image message
        AppFlow.find(chat.getWindow().getDecorView(), TextView.class, app.getString(com.netease.nim.uikit.R.string.ui_text_picture)).performClick();
        // The chat starts the picker for a result itself, so this intent comes from the chat's
        // shadow, not the application's.
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(PickImageActivity.class.getName(), pick.getComponent().getClassName());
        // A three-byte file in the cache dir only has to exist as a path the picker can return;
        // its content is never checked.
        File picture = new File(app.getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Hands back RESULT_OK with the file path under EXTRA_PATHS, as the picker would; the chat
        // turns it into a second message, of image type.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PickImageActivity.EXTRA_PATHS, paths));
        ShadowLooper.idleMainLooper();
        sent = history();
        assertEquals(2, sent.size());
        assertEquals(MsgTypeEnum.image, sent.get(1).getMsgType());

        List<RecentContact> recents = AppFlow.result(NIMClient.getService(MsgService.class).queryRecentContacts());
        // The first recent contact must be MEMBER, which shows that the session was stored under
        // the hyphen-free account.
        assertEquals(MEMBER, recents.get(0).getContactId());

        // task action: the secretary's create-task screen
        AppFlow.find(chat.getWindow().getDecorView(), TextView.class, app.getString(com.netease.nim.uikit.R.string.ui_text_task)).performClick();
        // The task action opens the secretary's create-task screen from the application context.
        assertEquals(BSAddTaskActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incomingTaskCard() throws Exception {
        // An account with no hyphens; this test does not log in first.
        String member = "fedcba9876543210fedcba9876543210";
        Router.createSellerShop().openSingleChat(app, member);
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // The card is JSON with BusType 2 and a BusData object holding the task id, message,
        // executor and an ExtStr list whose DeadlineTime entry gives the deadline.
        String card = "{\"BusType\":2,\"BusData\":{\"TaskId\":\"T9\",\"Message\":\"盘点库存\","
                + "\"Executor\":{\"Name\":\"小王\",\"UserId\":\"u1\"},"
                + "\"ExtStr\":[{\"Key\":\"DeadlineTime\",\"Value\":\"2017-10-24 15:10:00\"}]}}";
        // The card goes in the argument after the null text, so the message has no plain text
        // content.
        NIMClient.getService(MsgService.class).receiveMessage(member, member, SessionTypeEnum.P2P, null, card, null);
        ShadowLooper.idleMainLooper();
        View root = chat.getWindow().getDecorView();
        // Measures and lays out the window at 1080 by 1920 so the card's views have sizes before
        // they are searched and clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertNotNull(AppFlow.find(root, TextView.class, "执行者:小王"));
        // The deadline is shown reformatted as month, day, weekday and time after the 截止时间 label.
        assertNotNull(AppFlow.find(root, TextView.class, "截止时间:10月24日 星期二 15:10"));
        // Climbs from the task text to its nearest ancestor that has a click listener, which is
        // the card bubble.
        View bubble = (View) AppFlow.find(root, TextView.class, "盘点库存").getParent();
        while (!bubble.hasOnClickListeners()) bubble = (View) bubble.getParent();
        bubble.performClick();
        Intent task = shadowOf(chat).getNextStartedActivity();
        // The conversation may be started from the chat or from the application context, so both
        // shadows are checked.
        if (task == null) task = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), task.getComponent().getClassName());
    }

    private static List<IMMessage> history() {
        // The first 100 P2P messages of MEMBER's session from offset 0, read synchronously through
        // AppFlow.result.
        return AppFlow.result(NIMClient.getService(MsgService.class).queryMessageList(MEMBER, SessionTypeEnum.P2P, 0, 100));
    }

}
