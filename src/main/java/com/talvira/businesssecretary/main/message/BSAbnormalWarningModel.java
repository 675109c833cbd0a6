/*
 * Holds one warning message as returned by the list request, including its read Status and
 * MessageType, and turns the raw CreateTime text into a short label for display. getCreateTime
 * parses the stored yyyy-MM-dd HH:mm:ss string and passes the epoch milliseconds to format. format
 * picks a clock time for today, a yesterday or day-before-yesterday label, or a month-day date for
 * anything older. If parsing fails, the raw string is returned unchanged.
 */
package com.talvira.businesssecretary.main.message;

import com.talvira.businesssecretary.model.BSBaseModel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BSAbnormalWarningModel extends BSBaseModel implements Serializable {

    private int Id;
    private String Title;
    private String Content;
    private String SendTarget;
    private String RecipientId;
    private int MessageType;
    private String BusinessId;
    private int BusinessType;
    /**
     * The list adapter shows the unread marker for 0 and hides it for 1; the activity sets 1 after
     * a successful read request.
     */
    private int Status;
    private String CreateTime;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getSendTarget() {
        return SendTarget;
    }

    public void setSendTarget(String sendTarget) {
        SendTarget = sendTarget;
    }

    public String getRecipientId() {
        return RecipientId;
    }

    public void setRecipientId(String recipientId) {
        RecipientId = recipientId;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String businessId) {
        BusinessId = businessId;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getCreateTime() {
        return formatCreateTimeFormUI(CreateTime);
    }
    /**
     * The pattern carries no zone, so the text is read in the device's default time zone.
     */
    private String formatCreateTimeFormUI(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        String newT = time;
        try {
            date = sdf.parse(time);
            newT = format(date.getTime());
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newT;
    }
    /**
     * Today's start is found by subtracting the elapsed hours, minutes and seconds from now. For
     * example, at 15:30:10 a message at 09:05 today gives "09:05", one at 23:00 the previous day
     * gives the yesterday label, one two days back gives the day-before label, and anything older
     * gives MM-dd.
     */
    public String format(long time) {
        String dateFormat = "";
        long now = System.currentTimeMillis();
        Date newDate = new Date(now);
        int hour = newDate.getHours();
        int min = newDate.getMinutes();
        int second = newDate.getSeconds();

        // The int product stays in range: at most 86,399 seconds times 1000 is about 86.4 million.
        long dayStartUnixTime = now - ((hour * 3600) + (min * 60) + second) * 1000;
        //今天的00:00:00
        if (time >= dayStartUnixTime) {
            dateFormat = new SimpleDateFormat("HH:mm").format(new Date(time));
        } else if (time >= (dayStartUnixTime - (24 * 3600 * 1000))) {
            dateFormat = "昨天";
        } else if (time >= (dayStartUnixTime - (2 * 24 * 3600 * 1000))) {
            dateFormat = "前天";
        } else {
            dateFormat = new SimpleDateFormat("MM-dd").format(new Date(time));
        }
        return dateFormat;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
