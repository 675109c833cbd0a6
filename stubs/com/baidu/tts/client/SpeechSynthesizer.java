package com.baidu.tts.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu speech synthesizer (com.baidu.tts.client.SpeechSynthesizer), which plays
 * text through Baidu's engine. Nothing is played here: every text asked to be spoken is added to
 * the public list SPOKEN (in order, across instances), and the listener gets the start, finish
 * and speech callbacks for it at once. Before initTts, or after release, speak reports error
 * code -1 through onError and records nothing. initTts returns 0 (success).
 */
public class SpeechSynthesizer {

    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";

    /**
     * Every text spoken, oldest first.
     */
    public static final List<String> SPOKEN = Collections.synchronizedList(new ArrayList<String>());

    private static SpeechSynthesizer instance;

    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private final Map<String, String> params = new HashMap<>();
    private TtsMode mode;
    private boolean initialized;
    private int utteranceCounter;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        this.mode = mode;
        this.initialized = true;
        return 0;
    }

    public int speak(String text) {
        return speak(text, String.valueOf(utteranceCounter++));
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        int result = 0;
        for (SpeechSynthesizeBag bag : bags) {
            int code = speak(bag.getText(), bag.getUtteranceId());
            if (code != 0) {
                result = code;
            }
        }
        return result;
    }

    /**
     * Speaking is immediate here, so there is nothing in progress to stop.
     */
    public int stop() {
        return 0;
    }

    public int resume() {
        return 0;
    }

    /**
     * Frees the engine; the next getInstance builds a new, uninitialized synthesizer.
     */
    public void release() {
        initialized = false;
        listener = null;
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private int speak(String text, String utteranceId) {
        if (!initialized) {
            if (listener != null) {
                listener.onError(utteranceId, new SpeechError(-1, "engine not initialized"));
            }
            return -1;
        }
        SPOKEN.add(text);
        if (listener != null) {
            listener.onSynthesizeStart(utteranceId);
            listener.onSynthesizeFinish(utteranceId);
            listener.onSpeechStart(utteranceId);
            listener.onSpeechProgressChanged(utteranceId, text == null ? 0 : text.length());
            listener.onSpeechFinish(utteranceId);
        }
        return 0;
    }
}
