/*
 * Holds a company's growth-value and task-score settings as public int fields. String accessors
 * convert between those ints and their decimal text, which is the form BSConfigManager passes in.
 */
package com.talvira.businesssecretary.my.setting.model;

public class BSGrowthValueConfigViewModel {

    /**
     * CompanyId :
     * Downgrade : 0
     * Id : 0
     * Middle : 0
     * MutualCycle : 0
     * Senior : 0
     * UnitGrowthScore : 0
     * UpgradeCycle : 0
     */

    public String CompanyId;
    public int Downgrade;
    public int Id;
    public int Middle;
    public int MutualCycle;
    public int Senior;
    public int UnitGrowthScore;
    public int UpgradeCycle;
    public int OvertimeScore;
    public int Primary;
    public int Upgrade;
    public int BaseScore;
    public int AdvanceScore;
    public int RangeScore;
    public int TaskSettlCycle;


    /**
     * Each of these getters returns the decimal text of its field, for example Primary 12 gives
     * "12".
     */
    public String getPrimary() {
        return String.valueOf(Primary);
    }

    public String getMiddle() {
        return String.valueOf(Middle);
    }

    public String getSenior() {
        return String.valueOf(Senior);
    }

    public String getId() {
        return String.valueOf(Id);
    }

    public String getDowngrade() {
        return String.valueOf(Downgrade);
    }

    public String getUpgrade() {
        return String.valueOf(Upgrade);
    }

    public int getUpgradeCycle() {
        return UpgradeCycle;
    }

    /**
     * Each of these setters parses its argument with Integer.parseInt, so null or non-numeric text
     * throws NumberFormatException and leaves the field unchanged.
     */
    public void setPrimary(String primary) {
        Primary = Integer.parseInt(primary);
    }

    public void setMiddle(String middle) {
        Middle = Integer.parseInt(middle);
    }

    public void setSenior(String senior) {
        Senior = Integer.parseInt(senior);
    }

    public void setDowngrade(String downgrade) {
        Downgrade = Integer.parseInt(downgrade);
    }

    public void setUpgrade(String id) {
        Upgrade = Integer.parseInt(id);
    }

    public void setUpgradeCycle(String id) {
        UpgradeCycle = Integer.parseInt(id);
    }

    /**
     * Turns code 1 into "每周一次" (once a week) and code 2 into "每月一次" (once a month). Any other
     * value comes back as plain digits, for example 3 gives "3".
     */
    public String getMutualCycle() {
        if(MutualCycle==1) {
            return "每周一次";
        }else if(MutualCycle==2) {
            return "每月一次";
        }
        return String.valueOf(MutualCycle);
    }

    /**
     * Appends the star character to the number, so a score of 4 gives "4星".
     */
    public String getUnitGrowthScore() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(UnitGrowthScore).append("星");
        return String.valueOf(buffer);
    }
}
