/*
 * Holds one staff member's details, the type that MineApi.findCompanyStaffDetails wraps and that
 * MineContract.View.getUserInfoS receives. It is a plain bean with a getter and a setter for each
 * field and no logic of its own. EntryDate and RegTime are kept as strings and are not parsed
 * here.
 */
package com.talvira.businesssecretary.minemodel.entity;

import java.util.List;

public class Userdetail {
    private String CompanyId;
    private String UserId;
    private String UserName;
    private String Mobile;
    private String Position;
    /**
     * Level is numeric and LevelName carries its display text; this class does not keep the two in
     * step.
     */
    private int Level;
    private String LevelName;
    private String EntryDate;
    private String RegTime;
    /**
     * A plain int, so it reads as 0 when it was never set.
     */
    private int GrowthScore;
    /**
     * The element type is left open, so readers get Object elements and must cast them themselves.
     */
    private List<?> DeptRoles;

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getRegTime() {
        return RegTime;
    }

    public void setRegTime(String regTime) {
        RegTime = regTime;
    }

    public int getGrowthScore() {
        return GrowthScore;
    }

    public void setGrowthScore(int growthScore) {
        GrowthScore = growthScore;
    }

    public List<?> getDeptRoles() {
        return DeptRoles;
    }

    public void setDeptRoles(List<?> deptRoles) {
        DeptRoles = deptRoles;
    }
}
