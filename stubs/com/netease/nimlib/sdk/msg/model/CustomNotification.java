/*
 * Stand-in for the NetEase IM SDK's CustomNotification: an app-defined system notification whose
 * content the in-memory IM hands to the observers of MsgServiceObserve.observeCustomNotification.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotification implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
