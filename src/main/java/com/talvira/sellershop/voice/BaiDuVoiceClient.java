/*
 * Keeps one process-wide text-to-speech engine from the Baidu TTS SDK. initConfig copies the two
 * offline model files from assets into the app cache directory, then initBaiDuTts points the
 * engine at them and starts it in mixed online/offline mode. speakText, speeckTextValues, stop,
 * resume, release and reset all act on the same speechSynthesizer field, so initConfig or
 * initBaiDuTts has to run before any of them. reset rebuilds the engine from the application
 * context that initConfig saves. The nested VoicePermissionHelper requests the runtime permissions
 * and reports the grant outcome as result_ok or result_failure.
 */
package com.talvira.sellershop.voice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 百度语音播放接口
 */
public class BaiDuVoiceClient {

    private static final String TAG = "BaiDuVoiceClient";

    /**
     * Name of the cache subdirectory that holds the models. initConfig and initBaiDuTts both
     * resolve it through getCacheFile, so the copy target and the engine's model paths always
     * agree.
     */
    public static final String BAIDU_TTS_DIR_NAME = "BaiduTts";

    /**
     * Each asset name is also its file name in the cache directory. It is copied under that name
     * and handed to the engine by that path.
     */
    public static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
    public static final String SPEECH_FEMALE_MODE_NAME = "bd_etts_common_speech_f7_mand_eng_high_am-mix_v3.0.0_20170512.dat";//高精度合成；

    /**
     * Created once with the instance and attached to every engine that initBaiDuTts builds. It
     * only logs callbacks.
     */
    private SpeechSynthesizerListener speechSynthesizerListener = new VoiceSpeechSynthesizerListener();//语音回调

    /**
     * Null until initBaiDuTts runs, and null again after release. stop, resume, release, speakText
     * and speeckTextValues dereference it directly, so they need a live engine.
     */
    private SpeechSynthesizer speechSynthesizer;//语音合成

    /**
     * Created eagerly at class load, so getInstance returns this same object on every call.
     */
    private static final BaiDuVoiceClient client = new BaiDuVoiceClient();
    /**
     * Set at the end of initConfig and read only by reset to rebuild the engine. Holding the
     * application context keeps no Activity reference alive.
     */
    private Context appContext;

    public static BaiDuVoiceClient getInstance() {
        return client;
    }

    private BaiDuVoiceClient() {
    }

    public void initConfig(Context context) {
        //第一次启动加载本地文件
        File file = FileUtils.getCacheFile(context, BAIDU_TTS_DIR_NAME);
        // Assets are copied when either model file is absent. Each copy is written to a temporary
        // file and renamed only when complete, so a partly written model is never taken as present.
        // The system may clear the cache directory, and the copy then runs again.
        if (file != null && !(new File(file, SPEECH_FEMALE_MODE_NAME).exists() && new File(file, TEXT_MODEL_NAME).exists())) {
            // mkdir creates only the last level. The parent already exists because getCacheDir
            // creates it.
            file.mkdir();
            // Both models are copied again together, even when only one of them was missing.
            FileUtils.copyFromAssertsToSDCard(context, SPEECH_FEMALE_MODE_NAME, new File(file, SPEECH_FEMALE_MODE_NAME).getAbsolutePath());
            FileUtils.copyFromAssertsToSDCard(context, TEXT_MODEL_NAME, new File(file, TEXT_MODEL_NAME).getAbsolutePath());
        }
        initBaiDuTts(context);
        this.appContext = context.getApplicationContext();
    }

    /**
     * Builds the engine from scratch and first releases any previous one, so the SDK instance is
     * not configured twice. The model paths are recomputed from the same cache subdirectory that
     * initConfig fills. Every setApiKey, setAppId and setParam call comes before initTts, so the
     * engine starts with all of them.
     */
    public void initBaiDuTts(Context context) {
        if (speechSynthesizer != null) release();
        Log.i(TAG, "  initBaiDuTts  ");
        speechSynthesizer = SpeechSynthesizer.getInstance();
        speechSynthesizer.setContext(context);
        if (null != speechSynthesizerListener) {
            speechSynthesizer.setSpeechSynthesizerListener(speechSynthesizerListener);
        }
        // Credentials are read from the nested BaiDuVoiceConfig constants.
        speechSynthesizer.setApiKey(BaiDuVoiceConfig.app_key, BaiDuVoiceConfig.app_secret);
        speechSynthesizer.setAppId(BaiDuVoiceConfig.app_id);
        File file = FileUtils.getCacheFile(context, BAIDU_TTS_DIR_NAME);
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, new File(file, TEXT_MODEL_NAME).getAbsolutePath());
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, new File(file, SPEECH_FEMALE_MODE_NAME).getAbsolutePath());
        // 发音人
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");

        // 合成的音量
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "15");

        // 在线/离线混合模式
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

        // The return code is only logged. Callers get no result, and later speak calls run either
        // way.
        int initCode = speechSynthesizer.initTts(TtsMode.MIX);//初始化，根据目前资源选择在线+离线
        Log.i(TAG, "执行初始化  code=" + initCode);
    }

    public SpeechSynthesizer getSpeechSynthesizer() {
        return speechSynthesizer;
    }

    /**
     * Leaves the field null, so initBaiDuTts must run again, directly or through reset, before the
     * next speak.
     */
    public void release() {
        speechSynthesizer.release();
        speechSynthesizer = null;
    }

    /**
     * Does nothing when no engine exists. Otherwise it stops current speech, frees the engine and
     * builds a new one from the stored application context.
     */
    public void reset() {
        if (speechSynthesizer != null) {
            stop();
            release();
            initBaiDuTts(appContext);
        }
    }

    public void stop() {
        speechSynthesizer.stop();
    }

    public void resume() {
        speechSynthesizer.resume();
    }

    /**
     * Null or empty text is skipped. Otherwise the text is queued on the engine and the SDK's
     * return code is logged.
     */
    public void speakText(String tts) {
        if (!TextUtils.isEmpty(tts)) {
            int code = speechSynthesizer.speak(tts);
            Log.i(TAG, "执行speak  " + tts + " code " + code);
        }
    }

    /**
     * Each array element becomes its own utterance, with its index as the id; {"a","b"} gives ids
     * "0" and "1", which the listener then logs. A null or empty array returns before touching the
     * engine.
     */
    public void speeckTextValues(String[] speechArray) {
        Log.i(TAG, "执行speak");
        if (speechArray == null || speechArray.length == 0) return;
        List<SpeechSynthesizeBag> bagList = new ArrayList<>();
        for (int i = 0; i < speechArray.length; i++) {
            bagList.add(getSpeechSynthesizeBag(speechArray[i], String.valueOf(i)));
        }
        speechSynthesizer.batchSpeak(bagList);
    }

    private SpeechSynthesizeBag getSpeechSynthesizeBag(String text, String utteranceId) {
        SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
        bag.setText(text);
        bag.setUtteranceId(utteranceId);
        return bag;
    }

    /**
     * Static, so it holds no reference to the client. Data-arrived and progress events are
     * ignored, and the other callbacks only log.
     */
    private static class VoiceSpeechSynthesizerListener implements SpeechSynthesizerListener {
        @Override
        public void onSynthesizeStart(String utteranceId) {
            Log.i(TAG, " onSynthesizeStart " + utteranceId);
        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] bytes, int i) {
        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {
            Log.i(TAG, " onSynthesizeFinish " + utteranceId);
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            Log.i(TAG, " onSpeechStart " + utteranceId);
        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int i) {
        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            Log.i(TAG, " onSpeechFinish " + utteranceId);
        }

        @Override
        public void onError(String utteranceId, SpeechError speechError) {
            Log.i(TAG, utteranceId + " onError " + speechError.description);
        }
    }

    private static final class FileUtils {
        /**
         * 缓存目录下的文件路径
         */
        public static File getCacheFile(Context context, String fileName) {
            String path = context.getCacheDir().getPath();
            return new File(path + File.separator + fileName);
        }

        /**
         * Errors are printed and swallowed, so a failed copy can leave the target missing with no
         * signal to the caller.
         */
        private static void copyFromAssertsToSDCard(Context context, String sourceFileName, String targetPath) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                //获取assets资源管理器
                AssetManager assetManager = context.getResources().getAssets();
                //通过管理器打开文件并读取
                is = assetManager.open(sourceFileName);
                // Bytes go to the target path with ".tmp" appended; renaming to the real name
                // happens after the stream is closed.
                fos = new FileOutputStream(targetPath + ".tmp");
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at the end of the asset, and the greater-than-zero test ends the
                // loop there.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                fos.close();
                // Nulling the stream after an explicit close keeps the finally block from closing
                // it a second time.
                fos = null;
                // The boolean from renameTo is not checked. If it is false, the target stays
                // absent and the next initConfig copies again.
                new File(targetPath + ".tmp").renameTo(new File(targetPath));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) fos.close();
                    if (is != null) is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Constants that initBaiDuTts passes to setApiKey and setAppId.
     */
    private static final class BaiDuVoiceConfig {
        public static final String app_id = "YOUR_BAIDU_APP_ID";
        public static final String app_key = "YOUR_BAIDU_API_KEY";
        public static final String app_secret = "YOUR_BAIDU_SECRET_KEY";
    }


    /**
     * Call initPermission first. When it returns false, the Activity's permission-result callback
     * should pass its arguments to handlePermissionResult, which reports the outcome through the
     * listener.
     */
    public static final class VoicePermissionHelper {

        public interface PermissionListener {
            void result(int requestPermissionCode);
        }

        /**
         * Ties the system's answer back to this helper; handlePermissionResult ignores results
         * with any other code.
         */
        public static final int voice_request_code = 11111;

        /**
         * Values passed to PermissionListener.result.
         */
        public static final int result_ok = 1;
        public static final int result_failure = 2;

        public static final String permissions[] = {
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE
        };

        /**
         * Returns true only when all five entries are already granted. Otherwise it starts an
         * asynchronous request for just the missing ones and returns false, and the answer arrives
         * later through handlePermissionResult.
         */
        public static boolean initPermission(Activity activity) {
            boolean voicePermission = false;
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                int permissionResult = ContextCompat.checkSelfPermission(activity, permission);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            // Sized to the number of missing permissions, so toArray fills this array in place.
            String[] permissionArray = new String[permissionList.size()];
            if (!permissionList.isEmpty()) {
                ActivityCompat.requestPermissions(activity, permissionList.toArray(permissionArray), voice_request_code);
            } else {
                voicePermission = true;
            }
            return voicePermission;
        }

        /**
         * 处理百度语音权限授权结果
         */
        public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
            if (requestCode != voice_request_code) {
                return;
            }

            // Any denial gives result_failure. An empty grantResults (cancelled request) also
            // gives result_failure.
            boolean permission = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    permission = false;
                    break;
                }
            }
            // With a null listener the result is computed but not reported.
            if (listener != null) {
                listener.result(permission ? result_ok : result_failure);
            }
        }
    }
}
