package com.talvira.sellershop.bean;

/**
 * One row of a group activity ranking: rank, count, last speak time, user id, avatar and nickname.
 * SpeakTime stays an unparsed string.
 */
public class StatisticGroupActivityBean {
    /**
     * Sort (number, optional): 排名 ,
     * Number (number, optional): 次数 ,
     * SpeakTime (string, optional): 最后发言时间 ,
     * UserId (string, optional): 用户ID ,
     * HeadImg (string, optional): 头像 ,
     * NickName (string, optional): 微信昵称
     */

    /**
     * 排名 
     */
    private int Sort;
    /**
     * 次数 
     */
    private int Number;
    /**
     * 最后发言时间 
     */
    private String SpeakTime;
    /**
     * 用户ID 
     */
    private String UserId;
    /**
     * 头像 
     */
    private String HeadImg;
    /**
     * 微信昵称
     */
    private String NickName;

    /**
     * Sort and Number are ints and read 0 when never set, so a missing value looks like a real
     * zero.
     */
    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public String getSpeakTime() {
        return SpeakTime;
    }

    public void setSpeakTime(String speakTime) {
        SpeakTime = speakTime;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
