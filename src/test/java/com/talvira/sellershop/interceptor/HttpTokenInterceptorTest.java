package com.talvira.sellershop.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;

import com.base.baselibrary.Util.SharedPreferencesUtil;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.util.OkGoUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/** The interceptor renews the token ticket, re-signs with the server's time, and ends an expired session. */
@RunWith(RobolectricTestRunner.class)
public class HttpTokenInterceptorTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Before
    public void init() {
        // What the splash's idle task sets up (AccountClient, ActivityUtils ...).
        SSApplication.getInstance().delayInitTask(SSApplication.getInstance());
        AppFlow.waitFor(() -> !TextUtils.isEmpty(UserInfoManager.getToken()) && SSApplication.getInstance().baseConfigBean != null);
        SSApplication.getInstance().baseConfigBean = null;
    }

    @Test
    public void staleTicketAndClockAreRenewedAndTheCallRetried() {
        // The server dropped every ticket: the call gets a new one and goes through.
        String old = UserInfoManager.getToken();
        BackendProcess.get("/debug/expireTickets");
        OkGoUtil.getBaseConfig();
        AppFlow.waitFor(() -> SSApplication.getInstance().baseConfigBean != null);
        assertFalse(old.equals(UserInfoManager.getToken()));

        // The phone's clock is an hour behind: the signature's time is refused (33), the server's
        // time is fetched, and the call is signed again.
        SharedPreferencesUtil.saveLong("SYSTEM", "differenceTime", -3_600_000L);
        SSApplication.getInstance().baseConfigBean = null;
        OkGoUtil.getBaseConfig();
        AppFlow.waitFor(() -> SSApplication.getInstance().baseConfigBean != null);
        assertTrue(Math.abs(SharedPreferencesUtil.getLong("SYSTEM", "differenceTime")) < 60_000L);
    }

    @Test
    public void expiredSessionClearsTheAccountAndOpensLogin() {
        SharedPreferencesUtil.saveString("USER", "SessionId", "seed-session-seller");
        BackendProcess.get("/debug/expireSession?id=seed-session-seller");
        OkGoUtil.doPost(null, "https://user.api.example/api/SellerUser/FindSellerInfo", null, Listener.ignore());
        Intent login = AppFlow.started(LoginPawActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        AppFlow.waitFor(() -> TextUtils.isEmpty(UserInfoManager.getSessionId()));
    }

    /** A listener that only records nothing (the caller's own reaction is not under test here). */
    static final class Listener extends com.talvira.sellershop.listener.MainPageListener<com.talvira.sellershop.bean.EntityBaseData> {
        static Listener ignore() {
            return new Listener();
        }

        @Override
        public void start() {
        }

        @Override
        public void success(com.talvira.sellershop.bean.EntityBaseData data) {
        }

        @Override
        public void error(String e) {
        }

        @Override
        public void onFinish() {
        }
    }
}
