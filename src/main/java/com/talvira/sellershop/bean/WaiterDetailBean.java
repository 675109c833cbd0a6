/*
 * Mutable holder for one staff member's profile: work type, identity card number, sex, birthday,
 * phone, head image, name, position, years worked, skill type ids, two grade ids, store account id
 * and waiter code. Accessors read and write fields directly with no checks. Fields are declared in
 * two groups, part of them after the grade accessors, which Java allows.
 */
package com.talvira.sellershop.bean;

import java.util.List;

public class WaiterDetailBean {

    /**
     * Int fields such as WorkType, Sex, WorkYear and the grade ids default to 0 when never set,
     * which reads the same as an explicit 0.
     */
    private int WorkType;
    private String IdCardNo;
    private int Sex;
    private String Birthday;
    private String Phone;
    private String HeadImg;
    private String Name;
    private String PositionType;
    private int WorkYear;
    /**
     * The setter stores the caller's list reference and the getter hands back that same object, so
     * edits made through either side show up in this bean; it stays null until set.
     */
    private List<Integer> SkillTypeIds;
    private int InnerGradeId;

    public int getWorkType() {
        return WorkType;
    }

    public void setWorkType(int workType) {
        WorkType = workType;
    }

    public String getIdCardNo() {
        return IdCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        IdCardNo = idCardNo;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPositionType() {
        return PositionType;
    }

    public void setPositionType(String positionType) {
        PositionType = positionType;
    }

    public int getWorkYear() {
        return WorkYear;
    }

    public void setWorkYear(int workYear) {
        WorkYear = workYear;
    }

    public int getInnerGradeId() {
        return InnerGradeId;
    }

    public void setInnerGradeId(int innerGradeId) {
        InnerGradeId = innerGradeId;
    }

    public int getShowGradeId() {
        return ShowGradeId;
    }

    public void setShowGradeId(int showGradeId) {
        ShowGradeId = showGradeId;
    }

    /**
     * ShowGradeId is a separate value from InnerGradeId, and each has its own accessor pair.
     */
    private int ShowGradeId;
    private String StoreAccountId;
    private String WaiterCode;

    public String getWaiterCode() {
        return WaiterCode;
    }

    public void setWaiterCode(String waiterCode) {
        WaiterCode = waiterCode;
    }

    public String getStoreAccountId() {
        return StoreAccountId;
    }

    public void setStoreAccountId(String storeAccountId) {
        StoreAccountId = storeAccountId;
    }

    public List<Integer> getSkillTypeIds() {
        return SkillTypeIds;
    }

    public void setSkillTypeIds(List<Integer> skillTypeIds) {
        SkillTypeIds = skillTypeIds;
    }
}
