/*
 * Checks that a splash with no stored session starts the login screen, against a backend started
 * once for the class.
 */
package com.talvira.sellershop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talvira.sellershop.ui.Activity.LoginAndRegistration.LoginPawActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import server.BackendProcess;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        BackendProcess.start();
    }

    @Test
    public void splashWithoutSessionOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper 3 seconds covers the splash's delay before it moves on.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Started activities are popped in order and the others are skipped. next stays null if
        // login never started, so the final check then compares against null.
        while (next != null && !LoginPawActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginPawActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
