/*
 * Stand-in for the NetEase IM SDK's MsgTypeEnum: the kinds of message the in-memory IM carries.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text,
    image,
    video,
    tip,
    custom
}
