package com.baidu.tts.client;

/**
 * Stand-in for the Baidu TTS batch item (com.baidu.tts.client.SpeechSynthesizeBag): one text and
 * the utterance id reported back with its callbacks.
 */
public class SpeechSynthesizeBag {
    private String text;
    private String utteranceId;

    public void setText(String text) {
        this.text = text;
    }

    public void setUtteranceId(String utteranceId) {
        this.utteranceId = utteranceId;
    }

    String getText() {
        return text;
    }

    String getUtteranceId() {
        return utteranceId;
    }
}
