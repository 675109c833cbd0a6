/*
 * Summarises one message category for a tip list: id, type name, unread count, latest unread title
 * and an icon value. It is a plain holder, so the unread count and the title are set separately
 * and are not checked against each other.
 */
package com.talvira.sellershop.bean;

public class MessageTipBean {


    /**
     * Id : 2                         //messageTip ID
     * MessageTypeName : 系统消息
     * UnReadMessageNumber : 2        //未读消息数量
     * FirstMessageTitle : 测试         //最新未读消息标题
     * Icon : baidu.com
     */

    private int Id;
    /**
     * 消息类型名称
     **/
    private String MessageTypeName;
    private int UnReadMessageNumber;
    private String FirstMessageTitle;
    private String Icon;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getMessageTypeName() {
        return MessageTypeName;
    }

    public void setMessageTypeName(String MessageTypeName) {
        this.MessageTypeName = MessageTypeName;
    }

    /**
     * Returns 0 when the count was never set, so an unfilled bean reads as having no unread
     * messages.
     */
    public int getUnReadMessageNumber() {
        return UnReadMessageNumber;
    }

    public void setUnReadMessageNumber(int UnReadMessageNumber) {
        this.UnReadMessageNumber = UnReadMessageNumber;
    }

    public String getFirstMessageTitle() {
        return FirstMessageTitle;
    }

    public void setFirstMessageTitle(String FirstMessageTitle) {
        this.FirstMessageTitle = FirstMessageTitle;
    }

    /**
     * Returns the icon value as set; it is neither checked nor resolved here.
     */
    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }
}
