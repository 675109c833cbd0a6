/*
 * Describes one message category row: a title, an int message type with its display text and an
 * unread count. Unread is a plain int with no lower bound and starts at 0, so an unset item reads
 * as zero unread.
 */
package com.talvira.businesssecretary.message.model.bean;

public class TypeListItem {

    private String Title;
    private int MessageType;
    private String MessageTypeText;
    private int Unread;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public String getMessageTypeText() {
        return MessageTypeText;
    }

    public void setMessageTypeText(String MessageTypeText) {
        this.MessageTypeText = MessageTypeText;
    }

    public int getUnread() {
        return Unread;
    }

    public void setUnread(int Unread) {
        this.Unread = Unread;
    }
}
