/*
 * Describes a reminder time entry with an id, a company id, a time length, creator details,
 * reminder text and a view id. setId, setCompanyId and setReminderText return this for chaining.
 * The remaining setters return void, so a chain must end before any of them is called.
 */
package com.talvira.businesssecretary.main.task.model;

public class TaskTimeBean {
    private     int                Id;

    /**
     * CompanyId : 4
     * TimeLong : 1080
     * Creator :
     * CreateId : 0
     */

    private String CompanyId;
    private int TimeLong;
    private String Creator;
    private String CreateId;
    private String ReminderText;
    /**
     * Lower-case unlike the other fields; it stays 0 until setViewId is called.
     */
    private int viewId;

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public int getId() {
        return Id;
    }

    /**
     * Returns this, e.g. new TaskTimeBean().setId(1).setCompanyId("4").setReminderText(text)
     * builds an entry in one expression.
     */
    public TaskTimeBean setId(int id) {
        Id = id;
        return this;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public TaskTimeBean setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
        return this;
    }

    public int getTimeLong() {
        return TimeLong;
    }

    public void setTimeLong(int TimeLong) {
        this.TimeLong = TimeLong;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String Creator) {
        this.Creator = Creator;
    }

    public String getCreateId() {
        return CreateId;
    }

    public void setCreateId(String CreateId) {
        this.CreateId = CreateId;
    }

    public String getReminderText() {
        return ReminderText;
    }

    public TaskTimeBean setReminderText(String reminderText) {
        ReminderText = reminderText;
        return this;
    }

    public int getViewId() {
        return viewId;
    }

}
