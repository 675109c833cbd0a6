/*
 * Holds a company's task scoring settings as ints, with getters that return each value as decimal
 * text.
 */
package com.talvira.businesssecretary.my.setting.model;

public class BSTaskConfigModel {

    /**
     * AdvanceScore : 0
     * BaseScore : 0
     * CompanyId :
     * Days : 0
     * Id : 0
     * OvertimeScore : 0
     * RangeScore : 0
     */

    public int AdvanceScore;
    public int BaseScore;
    public String CompanyId;
    public int Days;
    public int Id;
    public int OvertimeScore;
    public int RangeScore;

    public String getBaseScore() {
        return String.valueOf(BaseScore);
    }

    public String getRangeScore() {
        return String.valueOf(RangeScore);
    }

    public String getOvertimeScore() {
        return String.valueOf(OvertimeScore);
    }

    public String getAdvanceScore() {
        return String.valueOf(AdvanceScore);
    }

    public String getDays() {
        return String.valueOf(Days);
    }

    /**
     * BSConfigManager.onUpdateTaskConfig compares this text with the request Id, so Id 5 matches
     * only "5".
     */
    public String getId() {
        return String.valueOf(Id);
    }
}
