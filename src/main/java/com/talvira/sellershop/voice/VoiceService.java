/*
 * Runs as a started, unbound service that plays short announcements. startVoiceService puts the
 * text under the "speak" extra and starts the service in the foreground. onCreate shows the
 * foreground notification on Android 8.0 and later and prepares both players. Each start command
 * then reads the extra and posts playback to the main thread. Text containing ".mp3" is matched
 * against clips unpacked from a bundled zip and played with MediaPlayer; other text goes to the
 * shared BaiDuVoiceClient, which this service never initialises itself, so initConfig has to have
 * run first.
 */
package com.talvira.sellershop.voice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.base.baselibrary.webview.BridgeWebViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoiceService extends Service {

    private static final String TAG = "VoiceService";

    private BaiDuVoiceClient voiceClient;
    private LocalVoiceHelper localVoiceHelper;//本地语音播放

    /**
     * Runs every playback call on the main thread.
     */
    private Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Holds only the most recently posted Runnable, so onDestroy can cancel just that one.
     */
    private Runnable task;

    /**
     * Uses startForegroundService, so on Android 8.0 and later the service has to call
     * startForeground soon after starting, which onCreate does.
     */
    public static void startVoiceService(Context context, String speakText) {
        Intent intent = new Intent(context, VoiceService.class);
        Bundle bundle = new Bundle();
        bundle.putString("speak", speakText);
        intent.putExtras(bundle);
        ContextCompat.startForegroundService(context, intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A channel and startForeground are used only from Android 8.0 on; earlier versions run as
        // a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "110";
            String channelName = "开店宝";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), channelId).build();
            startForeground(notification_id, notification);
        }
        voiceClient = BaiDuVoiceClient.getInstance();
        localVoiceHelper = new LocalVoiceHelper();
        localVoiceHelper.init(this);
    }

    /**
     * startForeground needs a non-zero id. Field initializers run at construction, before onCreate
     * reads this value.
     */
    private int notification_id = 2;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleArg(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * A missing bundle or missing key does nothing. Any exception, such as from a null intent when
     * the system restarts the service, is printed and ignored.
     */
    private void handleArg(Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("speak")) {
                    String toSpeak = bundle.getString("speak");
                    speakText(toSpeak);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void speakText(String toSpeak) {
        if (TextUtils.isEmpty(toSpeak)) return;
        Log.i(TAG, " VoiceService 播放的内容 " + toSpeak);
        // The choice is made inside the posted task: "order.mp3" plays a local clip, while "New
        // order" is synthesised.
        task = () -> {
            if (toSpeak.contains(".mp3")) {
                localVoiceHelper.startPlay(toSpeak);
            } else {
                voiceClient.speakText(toSpeak);
            }
        };
        mainThread.post(task);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localVoiceHelper.release();
        if (task != null) mainThread.removeCallbacks(task);
    }

    //使用MediaPlayer
    private final class LocalVoiceHelper {

        private MediaPlayer mediaPlayer;
        private List<String> localVoiceList;

        public void init(Context context) {
            localVoiceList = queryVoice(context);
            mediaPlayer = createPlay();
        }

        private MediaPlayer createPlay() {
            return new MediaPlayer();
        }

        /**
         * The key is matched as a substring of each stored path, and the first hit wins; "1.mp3"
         * also matches a path ending in "11.mp3" if that one comes first. No match, or a list
         * already dropped by release, returns without playing.
         */
        public void startPlay(String playKey) {
            if (localVoiceList == null) return;
            String path = null;
            for (String s : localVoiceList) {
                if (s.contains(playKey)) {
                    path = s;
                    break;
                }
            }
            Log.i(TAG, "播放" + path + " , " + playKey);
            if (TextUtils.isEmpty(path)) return;
            try {
                // reset puts the player back to idle so a new source can be set even while a clip
                // is loaded or playing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer.start();
            Log.i(TAG, " 播放本地文件 ");
        }

        /**
         * Stops and frees the player and drops the clip list. After this, startPlay returns early
         * because the list is null.
         */
        public void release() {
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (localVoiceList != null) {
                    localVoiceList.clear();
                    localVoiceList = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Unpacks the bundled zip into filesDir/localMusic/localvioce only while that directory is
         * absent; later runs just list it. The zip is copied out of assets, extracted and then
         * deleted. Any failure is printed, and the method returns whatever paths were collected,
         * possibly none.
         */
        private List<String> queryVoice(Context context) {
            List<String> localVoiceList = new ArrayList<>();
            try {
                File rootDir = new File(context.getFilesDir() + File.separator + "localMusic");
                if (!rootDir.exists()) {
                    rootDir.mkdirs();
                }
                String absolutePath = rootDir.getAbsolutePath();
                File dir = new File(absolutePath + File.separator + "localvioce");
                if (!dir.exists()) {
                    File file = new File(absolutePath + File.separator + "localvioce.zip");
                    if (!file.exists()) {
                        BridgeWebViewHelper.FileUtils.writeToFile(context.getAssets().open("localvioce.zip"), file.getAbsolutePath());
                    }
                    try {
                        BridgeWebViewHelper.FileUtils.unZipFolder(file.getAbsolutePath(), dir.getAbsolutePath());
                    } catch (RuntimeException e) {
                        // A partial directory or a broken copy would block the next start, so both go.
                        BridgeWebViewHelper.FileUtils.deleteRecursively(dir);
                        file.delete();
                        throw e;
                    }
                    file.delete();
                }
                absolutePath = dir.getAbsolutePath();
                // Fills the list with the file paths found under the unpacked directory; startPlay
                // searches these.
                BridgeWebViewHelper.FileUtils.queryFilesPath(absolutePath, localVoiceList);
                Log.i(TAG, " dir " + absolutePath + " list " + localVoiceList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return localVoiceList;
        }
    }

}
