package com.talvira.sellershop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.base.baselibrary.router.Router;
import com.base.baselibrary.sdk.push.PushClient;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.ui.Activity.staff.StaffActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import server.BackendProcess;

/** The application's init on the splash's idle task, and the splash's routes for a stored session. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Before
    public void permissions() {
        AppFlow.grantAll();
    }

    /** A session as a previous login left it: session id, login type and the bound push aliases. */
    private static void storedSession(String sessionId, String userType) {
        SharedPreferencesUtil.saveString("USER", "SessionId", sessionId);
        UserInfoManager.saveUserType(userType);
        PushClient.Alias.saveAll(Collections.singletonList("DEV_" + sessionId));
    }

    @Test
    public void idleTaskInitialisesTheAppFromTheServer() {
        SSApplication app = SSApplication.getInstance();
        assertTrue(TextUtils.isEmpty(UserInfoManager.getToken()));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Token ticket and base config come from the server; the ARouter groups give both providers.
        AppFlow.waitFor(() -> !TextUtils.isEmpty(UserInfoManager.getToken()) && app.baseConfigBean != null);
        assertTrue(UserInfoManager.getToken().startsWith("BasicAuth T"));
        assertEquals("400-000-0000", app.baseConfigBean.getCustomerServiceTelPhone());
        assertNotNull(Router.createSellerShop());
        assertNotNull(Router.createBusinessSecretary());
        // No session: the login screen, 2 s after the splash shows.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppFlow.started(LoginPawActivity.class);
    }

    @Test
    public void staffSessionOpensStaffScreen() {
        storedSession("seed-session-staff", "7");
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        AppFlow.started(StaffActivity.class);
    }

    @Test
    public void storeSessionRunsLoginChainToMain() {
        storedSession("seed-session-seller", "3");
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent main = AppFlow.started(MainActivity.class);
        // The chain renewed the session and read the shop state (status 4: open) from the server.
        assertEquals(4, main.getIntExtra(MainActivity.key_state, -1));
        assertFalse("seed-session-seller".equals(UserInfoManager.getSessionId()));
        assertEquals("A20001", UserInfoManager.getApplyNo());
        assertEquals("20001", UserInfoManager.getStoryId());
        // FindLoginUserId binds the push aliases of user, store and device and saves the role.
        AppFlow.waitFor(() -> "3".equals(UserInfoManager.getRoleType()));
        assertTrue(PushClient.Alias.queryAll().contains(com.talvira.sellershop.Constants.Constants.push_prefix + "20001"));
    }
}
