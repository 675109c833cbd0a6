/*
 * Holds one article-style record shown on a home screen: title, cover image address, body content,
 * author, status, read, forward and evaluation counts, the last updater and a creation time.
 * Several values are stored twice, once raw and once as text (CoverImgUrl/CoverImgUrlStr,
 * Content/ContentTxt, ReadTotal/ReadTotalTxt), and the class never derives one from the other. It
 * implements Serializable so that the whole object can go through Java serialization, which works
 * because every field is an int or a String.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

public class HomeTalviRaBean implements Serializable {
    private int Id;
    private String Title;
    private String CoverImgUrl;
    /**
     * Set independently of CoverImgUrl, so whoever fills the bean must set both when both are
     * read.
     */
    private String CoverImgUrlStr;
    private String Content;
    /**
     * Nothing here produces this from Content, so the two can differ if only one is set.
     */
    private String ContentTxt;
    private String Author;
    private int Status;
    private int ReadTotal;
    /**
     * Kept apart from ReadTotal, so changing the count does not update this text.
     */
    private String ReadTotalTxt;
    private int ForwardTotal;
    private int EvaluationTotal;
    private String UpdateOperation;//更新人
    /**
     * Stored as a String and never parsed here, so its format is whatever the caller put in.
     */
    private String CreateTime;

    public int getId() {
        return Id;
    }

    /**
     * Returns this so that calls can be chained. Only setId, setTitle, setCoverImgUrlStr and
     * setContentTxt do this; the other setters return void, so a chain must end at any of those.
     */
    public HomeTalviRaBean setId(int id) {
        Id = id;
        return this;
    }

    public String getTitle() {
        return Title;
    }

    public HomeTalviRaBean setTitle(String title) {
        this.Title = title;
        return this;
    }

    public String getCoverImgUrl() {
        return CoverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        CoverImgUrl = coverImgUrl;
    }

    public String getCoverImgUrlStr() {
        return CoverImgUrlStr;
    }

    public HomeTalviRaBean setCoverImgUrlStr(String coverImgUrlStr) {
        CoverImgUrlStr = coverImgUrlStr;
        return this;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getContentTxt() {
        return ContentTxt;
    }

    public HomeTalviRaBean setContentTxt(String contentTxt) {
        this.ContentTxt = contentTxt;
        return this;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getReadTotal() {
        return ReadTotal;
    }

    public void setReadTotal(int readTotal) {
        ReadTotal = readTotal;
    }

    public String getReadTotalTxt() {
        return ReadTotalTxt;
    }

    public void setReadTotalTxt(String readTotalTxt) {
        ReadTotalTxt = readTotalTxt;
    }

    public int getForwardTotal() {
        return ForwardTotal;
    }

    public void setForwardTotal(int forwardTotal) {
        ForwardTotal = forwardTotal;
    }

    public int getEvaluationTotal() {
        return EvaluationTotal;
    }

    public void setEvaluationTotal(int evaluationTotal) {
        EvaluationTotal = evaluationTotal;
    }

    public String getUpdateOperation() {
        return UpdateOperation;
    }

    public void setUpdateOperation(String updateOperation) {
        UpdateOperation = updateOperation;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
