/*
 * Checks two app-wide dialogs that GlobalMessageActivity shows: the one after the account signs in
 * on another device, and the shop-lock dialog. Before each test, the deferred start-up is rerun
 * and the seller's main screen is built. The setup then waits for a push alias, so the sign-out
 * has something to clear. In the first test a debug backend call marks the session as signed in
 * elsewhere, and the answer to the next request brings the clean-up and the global screen. In the
 * second test the dialog message is sent directly through GlobalMessageClient.
 */
package com.talvira.sellershop.ui.Activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.Util.GlobalMessageClient;
import com.base.baselibrary.sdk.push.PushClient;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.bean.EntityBaseData;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.UserLockingActivity;
import com.talvira.sellershop.util.OkGoUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendProcess;

/**
 * The global dialogs (status 37 among them) that GlobalMessageClient opens over the
 * running app, and the account clean-up of a sign-in elsewhere. GlobalMessageClient's hook of
 * ActivityThread.mH fails under Robolectric (it is caught); the dialogs arrive by its main-thread
 * handler, which opens the screen unless the app is in the background or the screen is open.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalMessageActivityTest {

    /**
     * The seller's main screen from the before-each step. The first test checks that it is
     * finishing once the user is sent to the login screen.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    /** The app's deferred start-up (GlobalMessageClient, ActivityUtils, ...); testing.FreshProcess makes them new for each test. */
    static void freshProcess() throws Exception {
        SSApplication.getInstance().delayInitTask(SSApplication.getInstance());
    }

    @Before
    public void sellerOnMainScreen() throws Exception {
        freshProcess();
        main = Robolectric.buildActivity(MainActivity.class, AppFlow.loginSeller()).setup().get();
        // Waiting until a push alias exists gives weight to the later check that the aliases are
        // gone.
        AppFlow.waitFor(() -> !PushClient.Alias.queryAll().isEmpty());
    }

    @Test
    public void signInElsewhereClearsAccountAndLeadsToLogin() {
        String session = UserInfoManager.getSessionId();
        // The debug endpoint is given the current session id so the backend treats that session as
        // signed in elsewhere.
        BackendProcess.get("/debug/loginElsewhere?id=" + session);
        // A one-element array lets the anonymous listener write its answer into a variable of this
        // method.
        String[] answer = new String[1];
        // Whether the request succeeds or fails, the answer is kept. A success keeps the status
        // and error message, and a failure keeps the error text. The assert below needs only the
        // signed-in-elsewhere text somewhere in it.
        OkGoUtil.doPost(main, "https://user.api.example/api/SellerUser/FindSellerInfo", null, new MainPageListener<EntityBaseData>() {
            @Override
            public void success(EntityBaseData data) {
                answer[0] = data.getStatus() + " " + data.getErrorMessage();
            }

            @Override
            public void error(String e) {
                answer[0] = e;
            }

            @Override
            public void start() {
            }

            @Override
            public void onFinish() {
            }
        });
        Intent global = AppFlow.started(GlobalMessageActivity.class);
        AppFlow.waitFor(() -> answer[0] != null);
        assertTrue(answer[0], answer[0].contains("当前账号在其他设备登录"));
        // Building the screen from the started intent shows its dialog. The account state is
        // checked right after that.
        GlobalMessageActivity screen = Robolectric.buildActivity(GlobalMessageActivity.class, global).setup().get();
        // The session, the push aliases and the user's data are gone.
        assertTrue(TextUtils.isEmpty(UserInfoManager.getSessionId()));
        assertTrue(PushClient.Alias.queryAll() == null || PushClient.Alias.queryAll().isEmpty());
        assertTrue(SSApplication.getInstance().shopPersonBean == null);
        DialogFragment dialog = AppFlow.dialog(screen);
        assertEquals("当前账号在其他设备登录，请重新登录",
                ((TextView) dialog.getView().findViewById(R.id.single_point_login_tip_tv)).getText().toString());
        // Confirming the dialog starts the password login screen, and the main screen is then
        // finishing.
        dialog.getView().findViewById(R.id.single_point_login_sure_btn).performClick();
        AppFlow.started(LoginPawActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void shopLockDialogOpensOnceAndLeadsToLockScreen() {
        // createStoryLock builds the shop-lock message, and sendDialog hands it to
        // GlobalMessageClient, which starts the global screen.
        GlobalMessageClient.sendDialog(GlobalMessageActivity.class, GlobalMessageActivity.createStoryLock());
        Intent global = AppFlow.started(GlobalMessageActivity.class);
        GlobalMessageActivity screen = Robolectric.buildActivity(GlobalMessageActivity.class, global).setup().get();
        // While it is open a second message does not open another.
        GlobalMessageClient.sendDialog(GlobalMessageActivity.class, GlobalMessageActivity.createStoryLock());
        // The condition holds at once, so the wait is used only to let queued work run before the
        // check that no second screen was started.
        AppFlow.waitFor(() -> true);
        assertEquals(null, org.robolectric.Shadows.shadowOf(SSApplication.getInstance()).getNextStartedActivity());
        View view = AppFlow.dialog(screen).getView();
        assertEquals("您的店铺已经被锁定", ((TextView) view.findViewById(R.id.open_story_tip_tv)).getText().toString());
        // Confirming the lock dialog leads to UserLockingActivity, which AppFlow.started then
        // looks up.
        view.findViewById(R.id.open_story_sure_btn).performClick();
        AppFlow.started(UserLockingActivity.class);
    }

}
