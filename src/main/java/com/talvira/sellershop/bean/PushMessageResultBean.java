/*
 * Holds the request id and message id returned for a pushed message, as two strings with plain
 * getters and setters.
 */
package com.talvira.sellershop.bean;

public class PushMessageResultBean {

    private String RequestId; //请求RequestId
    private String MessageId; //推送消息的Id

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }
}
