/*
 * Holds one dated news item together with its year label: id, title, thumbnail URL, creation time
 * and separate year, month and day numbers. Every setter returns this, so a record can be built in
 * one chained expression such as new GroupDynamicAllBean().setId(id).setTitle(t).
 */
package com.talvira.sellershop.bean;

public class GroupDynamicAllBean {

    /**
     * The year label string is independent of the int Year; setting one does not update the other.
     */
    private String DynamicYear;
    private String Id;
    private String Title;
    private String ThumbnailUrl;
    private String CreateTime;
    /**
     * Year, Month and Day default to 0 until set, and no range check is made, so a month of 13 or
     * a day of 0 is stored as given.
     */
    private int Year;
    private int Month;
    private int Day;

    public String getDynamicYear() {
        return DynamicYear;
    }

    public GroupDynamicAllBean setDynamicYear(String dynamicYear) {
        DynamicYear = dynamicYear;
        return this;
    }

    public String getId() {
        return Id;
    }

    public GroupDynamicAllBean setId(String id) {
        Id = id;
        return this;
    }

    public String getTitle() {
        return Title;
    }

    public GroupDynamicAllBean setTitle(String title) {
        Title = title;
        return this;
    }

    public String getThumbnailUrl() {
        return ThumbnailUrl;
    }

    public GroupDynamicAllBean setThumbnailUrl(String thumbnailUrl) {
        ThumbnailUrl = thumbnailUrl;
        return this;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public GroupDynamicAllBean setCreateTime(String createTime) {
        CreateTime = createTime;
        return this;
    }

    public int getYear() {
        return Year;
    }

    public GroupDynamicAllBean setYear(int year) {
        Year = year;
        return this;
    }

    public int getMonth() {
        return Month;
    }

    public GroupDynamicAllBean setMonth(int month) {
        Month = month;
        return this;
    }

    public int getDay() {
        return Day;
    }

    public GroupDynamicAllBean setDay(int day) {
        Day = day;
        return this;
    }
}
