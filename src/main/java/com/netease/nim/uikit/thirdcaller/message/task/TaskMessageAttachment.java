/*
 * Wraps a message attachment whose serialized form is exactly one stored string.
 */
package com.netease.nim.uikit.thirdcaller.message.task;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class TaskMessageAttachment implements MsgAttachment {

    private String content;

    @Override
    public String toJson(boolean b) {
        return content;
    }

    public TaskMessageAttachment setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }
}
