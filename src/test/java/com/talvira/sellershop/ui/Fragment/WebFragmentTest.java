/*
 * Loads the app's base config, then goes from login to the registration agreement screen. It
 * checks that the WebFragment's BridgeWebView loaded the agreement URL from that config. It then
 * sends a doAction bridge message asking to finish the page and checks that the screen is
 * finishing.
 */
package com.talvira.sellershop.ui.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.talvira.sellershop.R;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;
import com.talvira.sellershop.ui.Activity.LoginAndRegistration.UserProtocolActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.BackendProcess;

/**
 * The registration agreement page in WebFragment: it loads the server's agreement address, and the
 * page's doAction finishPage closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void agreementPageLoadsAndPageFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The base config is fetched asynchronously by delayInitTask, and the agreement URL comes
        // from it.
        SSApplication.getInstance().delayInitTask(app);
        // Polls up to 200 times at 50 ms each, about 10 s in all. It idles the main looper on each
        // pass so the response callback can run.
        for (int i = 0; i < 200 && SSApplication.getInstance().baseConfigBean == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String protocolUrl = SSApplication.getInstance().baseConfigBean.getRegisterSellersProtocolUrl();

        LoginPawActivity login = Robolectric.buildActivity(LoginPawActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // Takes the next activity started through the application, which is where the register tap
        // sends its intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UserProtocolActivity.class.getName(), next.getComponent().getClassName());
        UserProtocolActivity protocol = Robolectric.buildActivity(UserProtocolActivity.class, next).setup().get();
        // Idles the looper so the fragment is attached and its page load is issued before the
        // lookup by TAG.
        ShadowLooper.idleMainLooper();

        WebFragment fragment = (WebFragment) protocol.getSupportFragmentManager().findFragmentByTag(WebFragment.TAG);
        BridgeWebView webView = fragment.getView().findViewById(R.id.webView);
        assertEquals(protocolUrl, shadowOf(webView).getLastLoadedUrl());

        // The payload is JSON whose data field is itself a JSON string, hence the escaped quotes.
        // It names handler doAction with action finishPage.
        webView.new BridgeInterface().send("{\"handlerName\":\"doAction\",\"data\":\"{\\\"action\\\":\\\"finishPage\\\"}\"}");
        // The bridge handler runs on the main looper, so it must be idled before the finishing
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(protocol.isFinishing());
    }
}
