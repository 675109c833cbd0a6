/*
 * Holds one growth-value entry: a Date, plus title, description, score, Tag, scoring-type code
 * with its text, and raw and formatted creation times. Values go in only through the constructor;
 * the class offers getters and toString but no setters.
 */
package com.talvira.businesssecretary.main.my.model;

public class BSGrowthValueListModel {
    public String Date;//时间
    public String Title;//标题
    public String Describe;//描述
    public String Score;//分值
    /**
     * Tag and Score are both text; nothing here turns Score into a number or uses Tag to decide
     * its sign.
     */
    public String Tag;//标记，add增值，and分值
    public String ScoringBusiness;//类型，1职业首次认证加分，2连续上班奖励，3离职扣分，4进步，5连续上班增加，6司龄增加，7点赞，8项目评价
    public String ScoringBusinessStr;//ScoringBusiness的描述文本
    public String CreateDate;//创建时间
    public String CreateDateStr;//创建时间格式化文本

    /**
     * Arguments are assigned in declared order, so swapping two adjacent String arguments at a
     * call site still compiles but stores the values in the wrong fields.
     */
    public BSGrowthValueListModel(String date, String title, String describe,
                                  String score, String tag, String scoringBusiness,
                                  String scoringBusinessStr, String createDate, String createDateStr) {
        // The fields are public and not final, so code can still overwrite them after construction
        // even though there are no setters.
        Date = date;
        Title = title;
        Describe = describe;
        Score = score;
        Tag = tag;
        ScoringBusiness = scoringBusiness;
        ScoringBusinessStr = scoringBusinessStr;
        CreateDate = createDate;
        CreateDateStr = createDateStr;
    }

    public String getDate() {
        return Date;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescribe() {
        return Describe;
    }

    public String getScore() {
        return Score;
    }

    public String getTag() {
        return Tag;
    }

    public String getScoringBusiness() {
        return ScoringBusiness;
    }

    public String getScoringBusinessStr() {
        return ScoringBusinessStr;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateDateStr() {
        return CreateDateStr;
    }

    @Override
    public String toString() {
        return "BSGrowthValueListModel{" +
                "Date='" + Date + '\'' +
                ", Title='" + Title + '\'' +
                ", Describe='" + Describe + '\'' +
                ", Score='" + Score + '\'' +
                ", Tag='" + Tag + '\'' +
                ", ScoringBusiness='" + ScoringBusiness + '\'' +
                ", ScoringBusinessStr='" + ScoringBusinessStr + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", CreateDateStr='" + CreateDateStr + '\'' +
                '}';
    }
}
