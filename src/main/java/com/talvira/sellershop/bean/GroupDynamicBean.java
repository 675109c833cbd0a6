/*
 * Groups news items under one year label: DynamicYear plus a list of StoreDynamicListBean entries
 * carrying the same item fields as GroupDynamicAllBean. Unlike that class, setters here return
 * void, so calls cannot be chained.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The nested entry type is Serializable too, which the list elements need for the whole object to
 * serialize.
 */
public class GroupDynamicBean implements Serializable{

    private String DynamicYear;
    /**
     * No initializer, so this is null until set; its name starts lowercase while the other fields
     * start uppercase.
     */
    private List<StoreDynamicListBean> storeDynamicList;

    public String getDynamicYear() {
        return DynamicYear;
    }

    public void setDynamicYear(String DynamicYear) {
        this.DynamicYear = DynamicYear;
    }

    public List<StoreDynamicListBean> getStoreDynamicList() {
        return storeDynamicList;
    }

    public void setStoreDynamicList(List<StoreDynamicListBean> storeDynamicList) {
        this.storeDynamicList = storeDynamicList;
    }

    /**
     * Static nested entry; nothing links its Year to the outer DynamicYear string.
     */
    public static class StoreDynamicListBean implements Serializable {

        private String Id;
        private String Title;
        private String ThumbnailUrl;
        private String CreateTime;
        /**
         * Date parts default to 0 and are stored without range checks.
         */
        private int Year;
        private int Month;
        private int Day;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getThumbnailUrl() {
            return ThumbnailUrl;
        }

        public void setThumbnailUrl(String ThumbnailUrl) {
            this.ThumbnailUrl = ThumbnailUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getYear() {
            return Year;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        public int getMonth() {
            return Month;
        }

        public void setMonth(int Month) {
            this.Month = Month;
        }

        public int getDay() {
            return Day;
        }

        public void setDay(int Day) {
            this.Day = Day;
        }
    }
}
