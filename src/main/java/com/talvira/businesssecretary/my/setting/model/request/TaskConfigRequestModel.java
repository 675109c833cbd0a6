/*
 * Holds task configuration values as strings and exposes each through an int getter that reads
 * null or empty as 0 and otherwise parses the text.
 */
package com.talvira.businesssecretary.my.setting.model.request;

import android.text.TextUtils;

/**
 * 任务配置请求model，空值按 0 解析
 */
public class TaskConfigRequestModel {

    public String Id;
    public String BaseScore;
    public String RangeScore;
    public String OvertimeScore;
    public String AdvanceScore;
    public String Days;


    /**
     * Only null and "" map to 0; text such as "abc" or " 5" makes Integer.parseInt throw
     * NumberFormatException. The other getters follow the same rule.
     */
    public int getId() {
        return TextUtils.isEmpty(Id) ? 0 : Integer.parseInt(Id);
    }

    public int getBaseScore() {
        return TextUtils.isEmpty(BaseScore) ? 0 : Integer.parseInt(BaseScore);
    }

    public int getRangeScore() {
        return TextUtils.isEmpty(RangeScore) ? 0 : Integer.parseInt(RangeScore);
    }

    public int getOvertimeScore() {
        return TextUtils.isEmpty(OvertimeScore) ? 0 : Integer.parseInt(OvertimeScore);
    }

    public int getAdvanceScore() {
        return TextUtils.isEmpty(AdvanceScore) ? 0 : Integer.parseInt(AdvanceScore);
    }

    public int getDays() {
        return TextUtils.isEmpty(Days) ? 0 : Integer.parseInt(Days);
    }

}
