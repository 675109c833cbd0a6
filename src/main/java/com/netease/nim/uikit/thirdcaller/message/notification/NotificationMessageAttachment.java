/*
 * Holds the raw BusData JSON string; toJson returns it unchanged whatever the flag, and setContent
 * returns this so the parser can create and fill it in one expression.
 */
package com.netease.nim.uikit.thirdcaller.message.notification;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class NotificationMessageAttachment implements MsgAttachment {

    private String content;

    @Override
    public String toJson(boolean b) {
        return content;
    }


    public NotificationMessageAttachment setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

}
