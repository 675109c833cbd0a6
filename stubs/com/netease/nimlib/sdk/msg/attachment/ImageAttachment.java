/*
 * Stand-in for the NetEase IM SDK's ImageAttachment: a picture file sent with an image message.
 */
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
