/*
 * Holds one notification record: id, title, HTML and plain-text bodies, status, read count with
 * its text form, two operation strings and creation time, each with a plain getter and setter.
 */
package com.talvira.sellershop.bean;

public class HomeNotificationBean {

    /**
     * An int here, while GoodsBean keeps its Id as a string.
     */
    private int Id;
    private String Title;
    private String Content;//内容，Html内容
    private String ContentTxt;//内容，纯文本内容
    /**
     * Raw int status; the class defines no constants or checks for its values.
     */
    private int Status;
    private int ReadTotal;//已读此通知用户数
    /**
     * Set separately from ReadTotal; nothing here keeps the two in step, so they can disagree.
     */
    private String ReadTotalTxt;//文本表示ReadTotal
    private String CreateOperation;
    private String UpdateOperation;
    /**
     * Kept as a string with no parsing or format check.
     */
    private String CreateTime;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getContentTxt() {
        return ContentTxt;
    }

    public void setContentTxt(String ContentTxt) {
        this.ContentTxt = ContentTxt;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getReadTotal() {
        return ReadTotal;
    }

    public void setReadTotal(int ReadTotal) {
        this.ReadTotal = ReadTotal;
    }

    public String getReadTotalTxt() {
        return ReadTotalTxt;
    }

    public void setReadTotalTxt(String ReadTotalTxt) {
        this.ReadTotalTxt = ReadTotalTxt;
    }

    public String getCreateOperation() {
        return CreateOperation;
    }

    public void setCreateOperation(String CreateOperation) {
        this.CreateOperation = CreateOperation;
    }

    public String getUpdateOperation() {
        return UpdateOperation;
    }

    public void setUpdateOperation(String UpdateOperation) {
        this.UpdateOperation = UpdateOperation;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
