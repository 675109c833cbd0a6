/*
 * Stand-in for the NetEase IM SDK's RecentContact: one session in the recent contacts list of the
 * in-memory IM, with its latest message and unread count (kept up to date by MsgService).
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * The SDK's RecentContact is an interface that the SDK fills in; this stub is a class built from a
 * contact id and session type.
 */
public class RecentContact implements Serializable {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private int unreadCount;
    private IMMessage recentMessage;

    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getRecentMessageId() {
        return recentMessage == null ? null : recentMessage.getUuid();
    }

    public String getFromAccount() {
        return recentMessage == null ? null : recentMessage.getFromAccount();
    }

    public String getContent() {
        return recentMessage == null ? null : recentMessage.getContent();
    }

    public MsgTypeEnum getMsgType() {
        return recentMessage == null ? null : recentMessage.getMsgType();
    }

    public long getTime() {
        return recentMessage == null ? 0 : recentMessage.getTime();
    }

    public void setRecentMessage(IMMessage recentMessage) {
        this.recentMessage = recentMessage;
    }
}
