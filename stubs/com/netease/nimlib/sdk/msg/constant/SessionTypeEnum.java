/*
 * Stand-in for the NetEase IM SDK's SessionTypeEnum: single chat, team and chat room sessions.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team,
    ChatRoom
}
