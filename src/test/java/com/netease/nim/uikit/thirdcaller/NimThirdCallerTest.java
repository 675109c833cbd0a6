/*
 * Runs the seller login and logout flows against a local BackendProcess and checks what they leave
 * in the IM client, Preferences and the push service. AppFlow drives the login and waits for the
 * asynchronous IM login before the checks. A custom notification is injected into the IM service,
 * and the resulting EventBus post is collected.
 */
package com.netease.nim.uikit.thirdcaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.base.baselibrary.Util.DeviceUuidFactory;
import com.base.baselibrary.bean.TaskMessageBean;
import com.base.baselibrary.sdk.push.PushClient;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.talvira.sellershop.Constants.Constants;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.util.AccountClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import server.BackendProcess;

/**
 * IM and push around the seller's login: the login binds the push aliases and logs the IM account
 * in (a refused, expired token is replaced through the server), the logout undoes both, and a
 * custom IM notification reaches the business secretary.
 */
@RunWith(RobolectricTestRunner.class)
public class NimThirdCallerTest {

    @Before
    public void server() {
        // Started before each test so the login flow has a server to call.
        BackendProcess.start();
    }

    @Test
    public void loginBindsAliasesAndImThenLogoutUndoesThem() {
        AppFlow.loginSeller();
        // The IM login finishes asynchronously, so the test waits for the current account before
        // reading Preferences.
        AppFlow.waitFor(() -> AppFlow.SELLER_IM.equals(NIMClient.getCurrentAccount()));
        assertEquals(AppFlow.SELLER_IM, Preferences.getUserAccount());
        assertEquals("yxtoken10001", Preferences.getUserToken());

        // The device alias uses the same prefix followed by the device id.
        String device = Constants.push_prefix + DeviceUuidFactory.queryID(RuntimeEnvironment.getApplication());
        Set<String> bound = PushServiceFactory.getCloudPushService().getAliases();
        assertTrue(bound.contains(Constants.push_prefix + AppFlow.SELLER_ID));
        assertTrue(bound.contains(Constants.push_prefix + "20001"));
        assertTrue(bound.contains(device));
        // PushClient's own record of aliases must match what the push service holds.
        assertEquals(bound, PushClient.Alias.queryAll());

        // Logout; idling the looper lets posted work finish before the checks.
        AccountClient.deleteOldData();
        ShadowLooper.idleMainLooper();
        assertNull(NIMClient.getCurrentAccount());
        assertNull(Preferences.getUserAccount());
        assertTrue(PushServiceFactory.getCloudPushService().getAliases().isEmpty());
    }

    @Test
    public void expiredImTokenIsRefreshedFromServer() {
        // The token is marked expired before login, so the first IM login is refused and a new
        // token is fetched. The new token must start with yxtoken, then the seller id, then r.
        NIMClient.getService(AuthService.class).expireToken("yxtoken10001");
        AppFlow.loginSeller();
        AppFlow.waitFor(() -> AppFlow.SELLER_IM.equals(NIMClient.getCurrentAccount()));
        String token = Preferences.getUserToken();
        assertTrue(token, token.startsWith("yxtoken" + AppFlow.SELLER_ID + "r"));
    }

    /**
     * JUnit makes a new instance for each test, so this list starts empty.
     */
    private final List<TaskMessageBean> received = new ArrayList<>();

    @Subscribe
    public void onTask(TaskMessageBean bean) {
        received.add(bean);
    }

    @Test
    public void customNotificationReachesSecretary() {
        // Registered only for this test and unregistered in finally, so a failed assertion does
        // not leave the instance on the shared bus.
        EventBus.getDefault().register(this);
        try {
            CustomNotification notification = new CustomNotification();
            notification.setContent("{\"TaskId\":\"T7\",\"MessageType\":2,\"Message\":\"新任务\","
                    + "\"Executor\":{\"Name\":\"小王\",\"UserId\":\"u9\"}}");
            // Fed in as if it came from IM; the JSON's TaskId and Message must arrive as the
            // fields of exactly one posted bean.
            NIMClient.getService(MsgService.class).receiveCustomNotification(notification);
            ShadowLooper.idleMainLooper();
            assertEquals(1, received.size());
            assertEquals("T7", received.get(0).getTaskId());
            assertEquals("新任务", received.get(0).getMessage());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
