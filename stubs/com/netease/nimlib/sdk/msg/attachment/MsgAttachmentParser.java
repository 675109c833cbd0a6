/*
 * Stand-in for the NetEase IM SDK's MsgAttachmentParser: turns a custom attachment's JSON into
 * an attachment object (registered through MsgService.registerCustomAttachmentParser).
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
