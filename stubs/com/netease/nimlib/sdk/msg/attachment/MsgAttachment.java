/*
 * Stand-in for the NetEase IM SDK's MsgAttachment: a message attachment that writes itself as
 * JSON (custom attachments are read back through the registered MsgAttachmentParser).
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
