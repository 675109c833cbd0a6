/*
 * Wraps a message attachment whose serialized form is exactly one stored string.
 */
package com.netease.nim.uikit.thirdcaller.message.shop;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class ShopMessageAttachment implements MsgAttachment {

    private String content;

    @Override
    public String toJson(boolean b) {
        return content;
    }

    public ShopMessageAttachment setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }
}
