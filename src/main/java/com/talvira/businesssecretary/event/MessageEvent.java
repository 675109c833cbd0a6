/*
 * Carries an event code from one part of the app to another, along with an optional type, string
 * payload or business push record. Each constructor sets eventAction and leaves the fields it does
 * not take at their defaults (0 or null). The public fields can also be set directly.
 */
package com.talvira.businesssecretary.event;

import com.talvira.businesssecretary.message.model.bean.MsgBusinessPush;

/**
 * @description: 消息事件model
 */
public class MessageEvent {
    public String data;

    public MsgBusinessPush msgBusinessPush;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }



    public MsgBusinessPush getMsgBusinessPush() {
        return msgBusinessPush;
    }

    public void setMsgBusinessPush(MsgBusinessPush msgBusinessPush) {
        this.msgBusinessPush = msgBusinessPush;
    }

    public int eventAction;

    public int type;

    public MessageEvent(int eventAction) {
        this.eventAction = eventAction;
    }

    public MessageEvent(int eventAction, int type) {
        this.eventAction = eventAction;
        this.type = type;
    }

    public MessageEvent(int eventAction, MsgBusinessPush msgBusinessPush) {
        this.eventAction = eventAction;
        this.msgBusinessPush = msgBusinessPush;
    }

    /**
     * An eventAction code that callers can pass to the constructors and compare against.
     */
    public static final int REG_SUCCES_MSG = 1001;
}
