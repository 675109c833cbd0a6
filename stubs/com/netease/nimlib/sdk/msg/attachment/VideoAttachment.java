/*
 * Stand-in for the NetEase IM SDK's VideoAttachment: a video file with its duration and size.
 */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

public class VideoAttachment extends FileAttachment {

    private long duration;
    private int width;
    private int height;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = toJsonObject();
        try {
            object.put("dur", duration);
            object.put("w", width);
            object.put("h", height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
