package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS error (com.baidu.tts.client.SpeechError): a code and its text.
 */
public class SpeechError {
    public int code;
    public String description;

    SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
