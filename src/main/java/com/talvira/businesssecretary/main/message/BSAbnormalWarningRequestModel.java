/*
 * Carries the warning-list query between screens as a Parcelable, along with the message id used
 * for the read request. The Parcel constructor reads MessageType, PageIndex, PageSize and title in
 * the same order writeToParcel writes them. The two must stay in step, because Parcel values are
 * read by position. Id is not among the written fields, so it does not travel through the parcel;
 * the receiving screen sets it.
 */
package com.talvira.businesssecretary.main.message;

import android.os.Parcel;
import android.os.Parcelable;

public class BSAbnormalWarningRequestModel implements Parcelable {

    public String MessageType;
    /**
     * PageIndex and PageSize are strings, and the activity parses PageIndex as an integer, so it
     * must hold digits.
     */
    public String PageIndex;
    public String PageSize;
    public String title;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    private String Id;

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BSAbnormalWarningRequestModel() {
    }

    protected BSAbnormalWarningRequestModel(Parcel in) {
        MessageType = in.readString();
        PageIndex = in.readString();
        PageSize = in.readString();
        title = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MessageType);
        dest.writeString(PageIndex);
        dest.writeString(PageSize);
        dest.writeString(title);
    }
    public static final Creator<BSAbnormalWarningRequestModel> CREATOR = new Creator<BSAbnormalWarningRequestModel>() {
        @Override
        public BSAbnormalWarningRequestModel createFromParcel(Parcel in) {
            return new BSAbnormalWarningRequestModel(in);
        }

        @Override
        public BSAbnormalWarningRequestModel[] newArray(int size) {
            return new BSAbnormalWarningRequestModel[size];
        }
    };
}
