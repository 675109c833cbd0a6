/*
 * One staff member in a store list: cashier account id, employee code, avatar, name, position type
 * and its text, years of work, two service-grade ids with their names, a skill list and a clock-in
 * method. Each code is stored next to its display text (PositionType/PositionTypeText,
 * WorkType/WorkTypeName, grade ids and grade names), and nothing here keeps each pair in step.
 */
package com.talvira.sellershop.bean;

import java.util.List;

public class MemberListBean {

    /**收银账号id**/
    private String StoreAccountId;
    /**工号**/
    private String WaiterCode;
    /**头像**/
    private String HeadImg;
    /**名称**/
    private String Name;
    /**类型 1:杂工 2:服务员 3:领班 4:吧员 5:主管 6:班长**/
    private int PositionType;
    /**工作年限**/
    private int WorkYear;
    /**服务等级Id  对应三个固定Id (1-初级 2-中级 3-高级)**/
    private int InnerGradeId;
    /**设置服务等级Id  app默认展示这个属性**/
    private int ShowGradeId;
    /**内定服务等级**/
    private String InnerGradeName;
    /**设置的服务等级**/
    private String ShowGradeName;


    /**技能**/
    private List<String> SkillTypeList;


    /**
     * Set on its own, so it is not derived from PositionType.
     */
    private String PositionTypeText;

    private int WorkType;                //  打卡方式
    private String WorkTypeName;

    public String getWorkTypeName() {
        return WorkTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        WorkTypeName = workTypeName;
    }

    public int getWorkType() {
        return WorkType;
    }

    public void setWorkType(int workType) {
        WorkType = workType;
    }

    public String getPositionTypeText() {
        return PositionTypeText;
    }

    public void setPositionTypeText(String positionTypeText) {
        PositionTypeText = positionTypeText;
    }

    public String getInnerGradeName() {
        return InnerGradeName;
    }

    public void setInnerGradeName(String innerGradeName) {
        InnerGradeName = innerGradeName;
    }

    public String getShowGradeName() {
        return ShowGradeName;
    }

    public void setShowGradeName(String showGradeName) {
        ShowGradeName = showGradeName;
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

    /**
     * Returns 0 when unset, which is outside the codes 1 to 6 in the field comment, so a mapping
     * from code to label will meet 0 for an unfilled bean.
     */
    public int getPositionType() {
        return PositionType;
    }

    public void setPositionType(int positionType) {
        PositionType = positionType;
    }

    /**
     * Whole years as an int; 0 when unset.
     */
    public int getWorkYear() {
        return WorkYear;
    }

    public void setWorkYear(int workYear) {
        WorkYear = workYear;
    }

    /**
     * Returns 0 when unset, which is outside the grade ids 1 to 3.
     */
    public int getInnerGradeId() {
        return InnerGradeId;
    }

    public void setInnerGradeId(int innerGradeId) {
        InnerGradeId = innerGradeId;
    }

    /**
     * Independent of InnerGradeId; setting one grade id never changes the other.
     */
    public int getShowGradeId() {
        return ShowGradeId;
    }

    public void setShowGradeId(int showGradeId) {
        ShowGradeId = showGradeId;
    }

    public String getWaiterCode() {
        return WaiterCode;
    }

    public void setWaiterCode(String waiterCode) {
        WaiterCode = waiterCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in the
     * bean. Returns null if the list was never set.
     */
    public List<String> getSkillTypeList() {
        return SkillTypeList;
    }

    /**
     * Keeps the reference that is passed in, so later changes to that list show up here.
     */
    public void setSkillTypeList(List<String> skillTypeList) {
        SkillTypeList = skillTypeList;
    }

    public String getStoreAccountId() {
        return StoreAccountId;
    }

    public void setStoreAccountId(String storeAccountId) {
        StoreAccountId = storeAccountId;
    }
}
