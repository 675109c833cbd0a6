/*
 * Drives PushMessageReceiver the way the push channel does, and checks what each push leads to.
 * Each test starts the backend, then runs the app's deferred start-up. It then hands push intents
 * to a new receiver and idles the main looper so the work they post has run. The checks read the
 * static SPOKEN list, the services and activities the app started, String events on the default
 * EventBus, and logs. The order matters: a push before login must be dropped, and later pushes
 * only take effect once login has bound an alias.
 */
package com.talvira.sellershop.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;

import com.baidu.tts.client.SpeechSynthesizer;
import com.base.baselibrary.sdk.push.PushClient;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.SSApplication;
import com.talvira.sellershop.SplashActivity;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.testing.AppFlow;
import com.talvira.sellershop.ui.Activity.message.GlobalMessageActivity;
import com.talvira.sellershop.voice.VoiceService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.BackendProcess;

/**
 * Pushes as the push channel hands them to the app's receiver, after the seller's login bound the
 * aliases: spoken text, a bundled voice file, a global dialog, a payment amount, and opening a
 * notification or the vendor popup, and the vendor's message-update broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    private Application app;
    /**
     * Gets every String posted on the default EventBus while this test is registered. Only the App
     * 4 step registers, so entry 0 is that push's amount.
     */
    private final List<String> amounts = new ArrayList<>();

    /**
     * EventBus calls this for any posted String event. The try/finally below unregisters it, so
     * later tests see no subscriber.
     */
    @Subscribe
    public void onAmount(String amount) {
        amounts.add(amount);
    }

    @Before
    public void start() throws Exception {
        // Started first, so the HTTP calls of the start-up work below have a server to answer
        // them.
        BackendProcess.start();
        app = RuntimeEnvironment.getApplication();
        SSApplication.getInstance().delayInitTask(app);
        // SPOKEN is static and would keep text from earlier tests; the assertions read it from
        // index 0.
        SpeechSynthesizer.SPOKEN.clear();
    }

    @Test
    public void pushSpeaksPlaysAndShowsDialogOnlyWhenBound() throws Exception {
        push("{\"Voice\":\"收款100元\"}");
        assertTrue("no aliases yet: dropped", SpeechSynthesizer.SPOKEN.isEmpty());

        AppFlow.loginSeller();
        // Pushes are handled only once login has bound at least one alias; the null check guards
        // the empty-result case.
        AppFlow.waitFor(() -> PushClient.Alias.queryAll() != null && !PushClient.Alias.queryAll().isEmpty());
        push("{\"Voice\":\"收款100元\"}");
        assertEquals("收款100元", SpeechSynthesizer.SPOKEN.get(0));

        // a voice file: the voice service plays it from the bundled zip
        shadowOf(app).clearStartedServices();
        // Started services were cleared just above, so the next started service is the one this
        // push caused.
        push("{\"VoiceFile\":\"cr1.mp3\"}");
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(VoiceService.class.getName(), service.getComponent().getClassName());
        File voice = new File(app.getFilesDir(), "localMusic/localvioce/cr1.mp3");
        // Registers the file's path with a 500 ms duration and no preparation delay, so a player
        // given that data source can prepare and start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer created, so the service's player can be inspected as entry 0.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Robolectric only records startService, so the service is built from that intent and its
        // start command is run here.
        Robolectric.buildService(VoiceService.class, service).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(voice.isFile());
        ShadowMediaPlayer played = Shadow.extract(players.get(0));
        assertEquals(DataSource.toDataSource(voice.getAbsolutePath()), played.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());

        // App 1 Code 3: the store is locked
        push("{\"Extend\":\"{\\\"App\\\":\\\"1\\\",\\\"Code\\\":\\\"3\\\"}\"}");
        ShadowLooper.idleMainLooper();
        Intent dialog = shadowOf(app).getNextStartedActivity();
        // Skips activities started earlier, such as those from login, until GlobalMessageActivity
        // turns up; a null result means it never started.
        while (dialog != null && !GlobalMessageActivity.class.getName().equals(dialog.getComponent().getClassName())) {
            dialog = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(dialog);

        // App 4: the amount spoken goes to the screens as an event
        EventBus.getDefault().register(this);
        try {
            // Extend's value is itself a JSON string, which is why its quotes are escaped a second
            // time.
            push("{\"Voice\":\"25.5\",\"Extend\":\"{\\\"App\\\":\\\"4\\\"}\"}");
            assertEquals("25.5", amounts.get(0));
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // the user turned pushes off
        UserInfoManager.saveOpenPushState(false);
        // Cleared so that only this push could add spoken text.
        SpeechSynthesizer.SPOKEN.clear();
        push("{\"Voice\":\"收款1元\"}");
        assertTrue(SpeechSynthesizer.SPOKEN.isEmpty());
    }

    @Test
    public void openedNotificationAndPopupOpenScreens() {
        AppFlow.loginSeller();
        AppFlow.waitFor(() -> PushClient.Alias.queryAll() != null && !PushClient.Alias.queryAll().isEmpty());
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // After Java unescaping, Extend's value still carries escaped quotes, one JSON level
        // deeper than in push().
        Intent opened = new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED")
                .putExtra("title", "订单").putExtra("extraMap", "{\"Extend\":\"{\\\\\\\"App\\\\\\\":\\\\\\\"2\\\\\\\"}\"}");
        new PushMessageReceiver().onReceive(app, opened);
        Intent main = shadowOf(app).getNextStartedActivity();
        // App 2 on an opened notification leads to MainActivity.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Intent popup = new Intent(app, PopupPushActivity.class).putExtra("title", "订单").putExtra("extraMap", "{\"App\":\"2\"}");
        PopupPushActivity activity = Robolectric.buildActivity(PopupPushActivity.class, popup).create().get();
        // The popup finishes itself right after create and starts SplashActivity instead.
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the Mi channel's message-update broadcast reaches its receiver, which logs it
        app.sendBroadcast(new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE").setPackage(app.getPackageName())
                .putExtra("android.intent.extra.update_application_message_text", "3"));
        // Lets the queued broadcast reach the registered receiver before its log is read.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("CustomMipushBroadcastReceiver").stream()
                .anyMatch(l -> l.msg.contains("update_application_message_text")));
    }

    /**
     * Sends the receive action with a fixed title and summary. It then idles the main looper so
     * speech, service starts and events are done before the caller asserts.
     */
    private void push(String extraMap) {
        new PushMessageReceiver().onReceive(app, new Intent("com.alibaba.sdk.android.push.RECEIVE")
                .putExtra("title", "开店宝").putExtra("summary", "通知").putExtra("extraMap", extraMap));
        ShadowLooper.idleMainLooper();
    }
}
