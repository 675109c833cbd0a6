/*
 * Stand-in for the NetEase IM SDK's FileAttachment: a local file sent with a message (the base
 * of the image and video attachments that MessageBuilder makes).
 */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

/**
 * Unlike the SDK's FileAttachment, this stub holds no uploaded file URL or extension, only the
 * local path, display name, size and md5.
 */
public class FileAttachment implements MsgAttachment {

    protected String path;
    protected String displayName;
    protected long size;
    protected String md5;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    protected JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("path", path);
            object.put("name", displayName);
            object.put("size", size);
            object.put("md5", md5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public String toJson(boolean send) {
        return toJsonObject().toString();
    }
}
