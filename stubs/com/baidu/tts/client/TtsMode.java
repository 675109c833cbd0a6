package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS engine mode (com.baidu.tts.client.TtsMode). MIX is online synthesis
 * with the offline models as fallback.
 */
public enum TtsMode {
    MIX
}
