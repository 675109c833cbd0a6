/*
 * Carries one event: an action, optional receiver tags and a Bundle. It is built with chained
 * setters and sent through DataEvent by notifyEvent.
 */
package com.talvira.sellershop.event.core;

import android.os.Bundle;

/**
 * 事件数据
 */
public class EventMessage {

    private final int DEFAULT_ACTION = -1;
    /**需要通知的动作*/
    private int action = DEFAULT_ACTION;

    /**多个 tag*/
    private String[] receivers;
    private Bundle data;

    public EventMessage(){

    }

    public static EventMessage create(){
        return new EventMessage();
    }

    /**
     * 多个tag,接收器
     * @param receivers
     * @return
     */
    public EventMessage setReceivers(String... receivers) {
        // The varargs array is stored as given. Calling with no arguments stores an empty array,
        // which DataEvent treats as a broadcast to every receiver of the action.
        this.receivers = receivers;
        return this;
    }

    public EventMessage setAction(int action) {
        this.action = action;
        return this;
    }

    public EventMessage setData(Bundle data) {
        this.data = data;
        return this;
    }

    public String[] getReceivers() {
        return receivers;
    }

    public int getAction() {
        return action;
    }

    public Bundle getData() {
        return data;
    }

    public void notifyEvent(){
        // If the action was never set, or was set to -1, nothing is sent.
        if (action == DEFAULT_ACTION) return;
        DataEvent.notifyEvent(this);
    }

}
