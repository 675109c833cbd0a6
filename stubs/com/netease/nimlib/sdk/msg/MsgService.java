/*
 * Stand-in for the NetEase IM SDK's MsgService: the in-memory message store of this process.
 * Messages are kept per session (P2P or Team), each session has a recent contact with its latest
 * message and unread count, and custom attachments that arrive as JSON are read through the
 * registered parser. Changes are reported through MsgServiceObserve.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {

    private MsgAttachmentParser attachmentParser;
    private final Map<String, List<IMMessage>> messages = new HashMap<>();
    private final Map<String, RecentContact> recents = new LinkedHashMap<>();

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.attachmentParser = parser;
    }

    /**
     * Stores an outgoing message in its session and makes it the session's latest message.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        store(message);
        RecentContact recent = recentOf(message.getSessionId(), message.getSessionType());
        recent.setRecentMessage(message);
        observe().notifyRecentContact(Collections.singletonList(recent));
        return InvocationFuture.success(null);
    }

    /**
     * What the IM server pushes to this client: a message from another account. attachJson, when
     * not null, makes it a custom message read through the registered parser; otherwise text is
     * its content. The session's unread count goes up by one.
     */
    public IMMessage receiveMessage(String fromAccount, String sessionId, SessionTypeEnum sessionType, String text,
                                    String attachJson, Map<String, Object> remoteExtension) {
        IMMessage message = new IMMessage(sessionId, sessionType, attachJson == null ? MsgTypeEnum.text : MsgTypeEnum.custom);
        message.setFromAccount(fromAccount);
        message.setContent(text);
        if (attachJson != null && attachmentParser != null) {
            message.setAttachment(attachmentParser.parse(attachJson));
        }
        message.setRemoteExtension(remoteExtension);
        store(message);
        RecentContact recent = recentOf(sessionId, sessionType);
        recent.setRecentMessage(message);
        recent.setUnreadCount(recent.getUnreadCount() + 1);
        List<IMMessage> list = new ArrayList<>();
        list.add(message);
        observe().notifyReceiveMessage(list);
        observe().notifyRecentContact(Collections.singletonList(recent));
        return message;
    }

    /**
     * What the IM server pushes to this client: a custom system notification.
     */
    public void receiveCustomNotification(CustomNotification notification) {
        observe().notifyCustomNotification(notification);
    }

    /**
     * Newest first.
     */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>(recents.values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact o1, RecentContact o2) {
                return Long.compare(o2.getTime(), o1.getTime());
            }
        });
        return InvocationFuture.success(list);
    }

    public void deleteRecentContact(RecentContact recent) {
        if (recent != null) {
            recents.remove(key(recent.getContactId(), recent.getSessionType()));
        }
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        messages.remove(key(account, sessionType));
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContact recent = recents.get(key(account, sessionType));
        if (recent != null && recent.getUnreadCount() > 0) {
            recent.setUnreadCount(0);
            observe().notifyRecentContact(Collections.singletonList(recent));
        }
    }

    /**
     * The messages with the given uuids that are still stored, in the order asked.
     */
    public InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        if (uuids != null) {
            for (String uuid : uuids) {
                for (List<IMMessage> list : messages.values()) {
                    for (IMMessage message : list) {
                        if (message.getUuid().equals(uuid)) {
                            result.add(message);
                        }
                    }
                }
            }
        }
        return InvocationFuture.success(result);
    }

    /**
     * Up to limit messages of a session, oldest first, skipping the offset newest ones.
     */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        List<IMMessage> list = messages.get(key(account, sessionType));
        List<IMMessage> result = new ArrayList<>();
        if (list != null) {
            int end = (int) Math.max(0, list.size() - offset);
            int start = Math.max(0, end - limit);
            result.addAll(list.subList(start, end));
        }
        return InvocationFuture.success(result);
    }

    private void store(IMMessage message) {
        String key = key(message.getSessionId(), message.getSessionType());
        List<IMMessage> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
    }

    private RecentContact recentOf(String contactId, SessionTypeEnum sessionType) {
        String key = key(contactId, sessionType);
        RecentContact recent = recents.get(key);
        if (recent == null) {
            recent = new RecentContact(contactId, sessionType);
            recents.put(key, recent);
        }
        return recent;
    }

    private static String key(String id, SessionTypeEnum sessionType) {
        return sessionType + "/" + id;
    }

    private static MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }
}
