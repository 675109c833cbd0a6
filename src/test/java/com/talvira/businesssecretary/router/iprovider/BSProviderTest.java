package com.talvira.businesssecretary.router.iprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.talvira.businesssecretary.bSWeb.ui.MessageActivity;
import com.talvira.sellershop.push.PushMessageReceiver;
import com.talvira.sellershop.testing.AppFlow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import com.talvira.businesssecretary.create.BSCreateActivity;
import com.talvira.businesssecretary.main.BSMainActivity;
import com.talvira.businesssecretary.testing.BSFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class BSProviderTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The staff home opens the module; a company member lands on the main screen on the organisation tab. */
    @Test
    public void staffHomeOpensMainForMember() {
        Intent main = BSFlow.openFromStaffHome(BSMainActivity.class);
        assertEquals(1, main.getIntExtra("jupMsg", -1));
    }

    /** A user without a company is sent to company creation. */
    @Test
    public void userWithoutCompanyIsSentToCreation() {
        assertNotNull(BSFlow.openAsNewUser("13900000011", BSCreateActivity.class));
    }

    /**
     * A business-secretary push (App 3) shows a notification whose tap opens the
     * conversation of the task it names; opening the push opens the module on its message tab.
     */
    @Config(qualifiers = "h1600dp") // a tall screen lays out every row
    @Test
    public void pushShowsNotificationThatOpensTask() {
        BSFlow.releaseTaskForStaff("擦玻璃");
        BSFlow.mainAs(AppFlow.STAFF_PHONE);
        String taskId = BackendProcess.get("/debug/table?name=Task").replaceAll("(?s).*\"TaskId\":\"(\\d+)\".*", "$1");
        Map<String, String> push = new HashMap<>();
        push.put("Extend", "{\"App\":\"3\",\"Value\":{\"Title\":\"任务预警\",\"Content\":\"任务即将到期\",\"BusinessId\":\""
                + taskId + "|1\",\"CreateTime\":\"2024-01-01 10:00:00\"}}");
        Context app = RuntimeEnvironment.getApplication();
        PushMessageReceiver.handlePushMessage(app, push);
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1111);
        assertEquals("任务预警", shadowOf(n).getContentTitle().toString());
        assertEquals("1111", n.getChannelId());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(taskId, tap.getStringExtra("id"));
        MessageActivity chat = Robolectric.buildActivity(MessageActivity.class, tap).setup().get();
        assertNotNull(BSFlow.waitText(chat, "擦玻璃"));

        // tapping the push (App 3) opens the module's message list from the receiver's context
        new PushMessageReceiver().onReceive(app, new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED")
                .putExtra("title", "任务预警").putExtra("extraMap", "{\"Extend\":\"{\\\\\\\"App\\\\\\\":\\\\\\\"3\\\\\\\"}\"}"));
        assertEquals(0, AppFlow.started(BSMainActivity.class).getIntExtra("jupMsg", -1));
    }
}
