/*
 * Holds one peer-evaluation record for a named user, with praise, negative and total scores and a
 * creation-time string, read and written through plain getters and setters.
 */
package com.talvira.businesssecretary.main.my.model;

public class BSEvaluateEachOtherModel {
    private String UserName;
    private int PraiseScore;//	区间	好评分数
    private int DifferenceScore;//	区间	差评分数
    /**
     * Each score is stored as given; nothing here computes TotalScore from PraiseScore and
     * DifferenceScore, so keep them consistent wherever the object is filled.
     */
    private int TotalScore;//	区间	总分
    private String CreateTime;//	区间	日期（自适应格式）

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getPraiseScore() {
        return PraiseScore;
    }

    public void setPraiseScore(int praiseScore) {
        PraiseScore = praiseScore;
    }

    public int getDifferenceScore() {
        return DifferenceScore;
    }

    public void setDifferenceScore(int differenceScore) {
        DifferenceScore = differenceScore;
    }

    public int getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(int totalScore) {
        TotalScore = totalScore;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
