/*
 * Growth-value summary for one user: identity, PositionLevel and Position, TotalGrowthScore and
 * RankGrowthScore, then five pairs of a score and its StillNeed counterpart. Every field is public
 * and also has a getter and setter, so both routes read and write the same storage. Nothing here
 * checks a pair; callers decide, by the javadoc rule, whether a score applies by looking at its
 * StillNeed value.
 */
package com.talvira.businesssecretary.main.my.model;

public class BSGrowthValueModel {

    /**
     * UserId : 用户ID
     * UserName : 用户名
     * UserImg : 用户头像
     * PositionLevel : 职级序号
     * Position : 职级头衔
     * TotalGrowthScore : 合计成长值
     * RankGrowthScore : 头衔成长值
     * AddMnoeyScore : 不超过今日的成长值(AddMnoeyScoreStillNeed为"-1"时才有此值)
     * AddMnoeyScoreStillNeed :
     * UpPositionScore : 升下一级还需成长值(UpPositionScoreStillNeed为"-1"时才有此值)
     * UpPositionScoreStillNeed :
     * LeavePositionScore : 离职升成长值(LeavePositionScoreStillNeed为"-1"时才有此值)
     * LeavePositionScoreStillNeed :
     * SharesScore : 不超过15%/6%的成长值(SharesScoreStillNeed为"-1"时才有此值)
     * SharesScoreStillNeed :
     * OptionScore : 不超过双花总数成长值(OptionScoreStillNeed为"-1"时才有此值)
     * OptionScoreStillNeed :
     */

    public String UserId;
    /**
     * UserName and UserImg are kept as received, with no check here for null or empty text.
     */
    public String UserName;
    public String UserImg;
    /**
     * PositionLevel is the numeric rank and Position its title text; nothing here keeps the two in
     * step.
     */
    public int PositionLevel;
    public String Position;
    /**
     * Both growth totals are stored as received, and no method derives one from the other.
     */
    public int TotalGrowthScore;
    public int RankGrowthScore;
    /**
     * AddMnoeyScore is meaningful only when AddMnoeyScoreStillNeed equals -1. Because the fields
     * are ints, the javadoc's "-1" marker compares as the number -1, and an unset pair reads 0 and
     * 0. For example, StillNeed -1 with a score of 40 means 40 applies, while StillNeed 25 leaves
     * the score without meaning under that rule.
     */
    public int AddMnoeyScore;
    public int AddMnoeyScoreStillNeed;
    /**
     * The same -1 rule pairs UpPositionScore, LeavePositionScore, SharesScore and OptionScore with
     * their StillNeed fields.
     */
    public int UpPositionScore;
    public int UpPositionScoreStillNeed;
    public int LeavePositionScore;
    public int LeavePositionScoreStillNeed;
    public int SharesScore;
    public int SharesScoreStillNeed;
    public int OptionScore;
    public int OptionScoreStillNeed;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserImg() {
        return UserImg;
    }

    public void setUserImg(String userImg) {
        UserImg = userImg;
    }

    public int getPositionLevel() {
        return PositionLevel;
    }

    public void setPositionLevel(int positionLevel) {
        PositionLevel = positionLevel;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public int getTotalGrowthScore() {
        return TotalGrowthScore;
    }

    public void setTotalGrowthScore(int totalGrowthScore) {
        TotalGrowthScore = totalGrowthScore;
    }

    public int getRankGrowthScore() {
        return RankGrowthScore;
    }

    public void setRankGrowthScore(int rankGrowthScore) {
        RankGrowthScore = rankGrowthScore;
    }

    public int getAddMnoeyScore() {
        return AddMnoeyScore;
    }

    public void setAddMnoeyScore(int addMnoeyScore) {
        AddMnoeyScore = addMnoeyScore;
    }

    public int getAddMnoeyScoreStillNeed() {
        return AddMnoeyScoreStillNeed;
    }

    public void setAddMnoeyScoreStillNeed(int addMnoeyScoreStillNeed) {
        AddMnoeyScoreStillNeed = addMnoeyScoreStillNeed;
    }

    public int getUpPositionScore() {
        return UpPositionScore;
    }

    public void setUpPositionScore(int upPositionScore) {
        UpPositionScore = upPositionScore;
    }

    public int getUpPositionScoreStillNeed() {
        return UpPositionScoreStillNeed;
    }

    public void setUpPositionScoreStillNeed(int upPositionScoreStillNeed) {
        UpPositionScoreStillNeed = upPositionScoreStillNeed;
    }

    public int getLeavePositionScore() {
        return LeavePositionScore;
    }

    public void setLeavePositionScore(int leavePositionScore) {
        LeavePositionScore = leavePositionScore;
    }

    public int getLeavePositionScoreStillNeed() {
        return LeavePositionScoreStillNeed;
    }

    public void setLeavePositionScoreStillNeed(int leavePositionScoreStillNeed) {
        LeavePositionScoreStillNeed = leavePositionScoreStillNeed;
    }

    public int getSharesScore() {
        return SharesScore;
    }

    public void setSharesScore(int sharesScore) {
        SharesScore = sharesScore;
    }

    public int getSharesScoreStillNeed() {
        return SharesScoreStillNeed;
    }

    public void setSharesScoreStillNeed(int sharesScoreStillNeed) {
        SharesScoreStillNeed = sharesScoreStillNeed;
    }

    public int getOptionScore() {
        return OptionScore;
    }

    public void setOptionScore(int optionScore) {
        OptionScore = optionScore;
    }

    public int getOptionScoreStillNeed() {
        return OptionScoreStillNeed;
    }

    public void setOptionScoreStillNeed(int optionScoreStillNeed) {
        OptionScoreStillNeed = optionScoreStillNeed;
    }
}
