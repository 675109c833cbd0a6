/*
 * Holds the raw JSON string given by the parser; toJson returns it unchanged for either flag
 * value, and setContent returns this so it can be chained.
 */
package com.netease.nim.uikit.thirdcaller.message.fan;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class FanMessageAttachment implements MsgAttachment {

    private String content;

    @Override
    public String toJson(boolean b) {
        return content;
    }


    public FanMessageAttachment setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

}
