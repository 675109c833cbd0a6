/*
 * Holds one member's company, identity, position, level, scores, money fields and a list of
 * DeptRolesBean entries. Many getters turn int fields into text with String.valueOf while the
 * setters take ints, so callers read strings but write numbers. Several getters derive a value
 * instead of returning the field: getLevel joins two other fields, getSalary divides by 100, and
 * getEntryDate trims the time part and stores the result back. The role helpers walk DeptRoles in
 * list order and treat a null or empty list as having no roles.
 */
package com.talvira.businesssecretary.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 成员 model
 */

public class BSMemberModel extends BSBaseModel implements Serializable {

    /**
     * Fixed serial id, so serialized instances keep the same id whatever the class layout.
     * OperationPowerResponseModel uses the same number.
     */
    private static final long serialVersionUID = 8683454458122892189L;

    /**
     * UserId :
     * UserName :
     * Mobile :
     * HeadImg : null
     * PositionId :
     * ParentName:
     * Position : 程序员
     * Level : E
     * LevelName :
     * EntryDate : 2017-10-24 00:00:00
     * GrowthScore : 0
     * SharesScore:971
     * Sex:1
     * SexText:"男"
     * DeptRoles : [{"UserId":"","DeptId":24,"DeptName":"数字名片研发部","Role":2,"RoleName":"组员"}]
     */
    public String CompanyId; //组织id
    public String CompanyName; //组织名称
    public String UserId; //用户id
    public String UserName; //用户名称
    public String Mobile; //用户手机号
    public String HeadImg; //用户头像
    public String PositionId; //见名知意：职位ID
    private String ParentName; //父级名称
    public String Position; //见名知意：职位名称
    public String Level; //职级
    public String LevelName; // 职级名称
    public String EntryDate; //入职时间
    public int GrowthScore; //成长分
    public int SharesScore; //持股
    public int Sex; //用户性别
    public String SexText; //用户性别文本
    public boolean isAdmin; //是否超级管理员
    /**
     * Starts at 20 unless the data or setPrivilegeType sets another value.
     */
    public int PrivilegeType = 20; //用户权限类型
    /**
     * Private, so it is read and written only through isSelected and setSelected. toString
     * includes it.
     */
    private boolean isSelected; //成员是否被选中
    public List<DeptRolesBean> DeptRoles; //部门与角色
    /**
     * Stored as an int. getSalary divides it by 100 before returning it as text.
     */
    public int Salary;

    public int CreateTask; //任务奖励金
    public int MutualEvalu; //互评钻石
    public int OptionScore; //期权
    public int Reward; //激励基金池


    public BSMemberModel() {
    }

    /**
     * Static access to the private serial id.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    /**
     * Returns text while setReward takes an int. The same pattern holds for OptionScore,
     * SharesScore, MutualEvalu, CreateTask, GrowthScore and Sex.
     */
    public String getReward() {
        return String.valueOf(Reward);
    }

    public void setReward(int reward) {
        Reward = reward;
    }

    public String getOptionScore() {
        return String.valueOf(OptionScore);
    }

    public void setOptionScore(int optionScore) {


        OptionScore = optionScore;
    }

    public String getSharesScore() {
        return String.valueOf(SharesScore);
    }

    /**
     * Does not return the Level field. It joins LevelName and Position, so "E" and "Dev" give
     * "EDev", and a null part shows up as the text null.
     */
    public String getLevel() {
        return LevelName + Position;
    }

    public String getMutualEvalu() {
        return String.valueOf(MutualEvalu);
    }

    public void setMutualEvalu(int mutualEvalu) {
        MutualEvalu = mutualEvalu;
    }

    public String getCreateTask() {
        return String.valueOf(CreateTask);
    }

    public void setCreateTask(int createTask) {
        CreateTask = createTask;
    }

    /**
     * Integer division drops the remainder: 12345 becomes "123", and any value from 0 to 99 gives
     * "0".
     */
    public String getSalary() {
        return String.valueOf(Salary/100);
    }

    public void setSalary(int salary) {
        Salary = salary;
    }


    /**
     * True as soon as any entry has Role 0. A null or empty DeptRoles, or a list with no Role 0,
     * gives false.
     */
    public boolean isCreate(){
        if (DeptRoles != null && DeptRoles.size()>0){
            for (DeptRolesBean deptRolesBean : DeptRoles) {
                if (deptRolesBean.Role == 0){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Joins the DeptName of every entry with commas, in list order. For names A, B, C this gives
     * "A,B,C". A null or empty list gives "".
     */
    public String getDeptName(){
        String url = "";
        if (DeptRoles != null && DeptRoles.size()>0){
            StringBuffer sb = new StringBuffer();
            int size = DeptRoles.size();
            for (int i = 0; i < size; i++) {
                sb.append(DeptRoles.get(i).DeptName);
                // A comma goes only between entries, so the result never ends with one.
                if (i < size-1) {
                    sb.append(",");
                }
            }
            url = sb.toString();
        }
        return url;
    }

    public String getSex() {
        return String.valueOf(Sex);
    }

    /**
     * Returns the RoleName, not a department name, of the first entry whose Role is 0 or 1.
     * Entries with other roles are skipped. It returns null when no entry matches or the list is
     * null or empty.
     */
    public String getCurrentDeptName(){
        if (DeptRoles != null && DeptRoles.size()>0){
            for (DeptRolesBean deptRolesBean : DeptRoles) {
                if (deptRolesBean.Role == 0)
                    return deptRolesBean.RoleName;
                else if (deptRolesBean.Role == 1)
                    return deptRolesBean.RoleName;
            }
        }
        return null;
    }


    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Setters returning this allow chaining. Setters declared void cannot be chained.
     */
    public BSMemberModel setUserId(String userId) {
        UserId = userId;
        return BSMemberModel.this;
    }

    public String getUserName() {
        return UserName;
    }

    public BSMemberModel setUserName(String userName) {
        UserName = userName;
        return BSMemberModel.this;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public BSMemberModel setHeadImg(String headImg) {
        HeadImg = headImg;
        return BSMemberModel.this;
    }

    public String getPositionId() {
        return PositionId;
    }

    public void setPositionId(String positionId) {
        PositionId = positionId;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public BSMemberModel setLevel(String level) {
        Level = level;
        return BSMemberModel.this;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    /**
     * If the stored text has a space, it is split on spaces. With exactly two parts, as in
     * "yyyy-MM-dd HH:mm:ss", only the date part is kept. That part is written back into EntryDate,
     * so later calls and toString see the shortened value. Text with more than one space is
     * returned unchanged.
     */
    public String getEntryDate() {
        if (!TextUtils.isEmpty(EntryDate) && EntryDate.contains(" ")) {
            String[] entrys = EntryDate.split(" ");
            if (entrys != null && entrys.length == 2) {
                EntryDate = entrys[0];
            }
        }
        return EntryDate;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    public String getGrowthScore() {
        return String.valueOf(GrowthScore);
    }

    public void setGrowthScore(int growthScore) {
        GrowthScore = growthScore;
    }

    public void setSharesScore(int sharesScore) {
        SharesScore = sharesScore;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getSexText() {
        return SexText;
    }

    public void setSexText(String sexText) {
        SexText = sexText;
    }

    public List<DeptRolesBean> getDeptRoles() {
        return DeptRoles;
    }

    public BSMemberModel setDeptRoles(List<DeptRolesBean> deptRoles) {
        DeptRoles = deptRoles;
        return BSMemberModel.this;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public int getPrivilegeType() {
        return PrivilegeType;
    }

    public void setPrivilegeType(int privilegeType) {
        PrivilegeType = privilegeType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Prints raw fields. Level is the field itself, not the joined getLevel result, and EntryDate
     * may already be trimmed if getEntryDate ran.
     */
    @Override
    public String toString() {
        return "BSMemberModel{" +
                "CompanyId='" + CompanyId + '\'' +
                ", CompanyName='" + CompanyName + '\'' +
                ", UserId='" + UserId + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", HeadImg='" + HeadImg + '\'' +
                ", PositionId='" + PositionId + '\'' +
                ", ParentName='" + ParentName + '\'' +
                ", Position='" + Position + '\'' +
                ", Level='" + Level + '\'' +
                ", LevelName='" + LevelName + '\'' +
                ", EntryDate='" + EntryDate + '\'' +
                ", GrowthScore=" + GrowthScore +
                ", SharesScore=" + SharesScore +
                ", Sex=" + Sex +
                ", SexText='" + SexText + '\'' +
                ", DeptRoles=" + DeptRoles +
                ", isAdmin=" + isAdmin +
                ", PrivilegeType=" + PrivilegeType +
                ", isSelected=" + isSelected +
                ", Salary=" + Salary +
                ", CreateTask=" + CreateTask +
                ", MutualEvalu=" + MutualEvalu +
                ", OptionScore=" + OptionScore +
                ", Reward=" + Reward +

                '}';
    }

    /**
     * One department membership of the member: department id and name, plus a role code and role
     * name. isCreate, getDeptName and getCurrentDeptName read Role, DeptName and RoleName directly
     * from these entries.
     */
    public static class DeptRolesBean implements Serializable {
        /**
         * UserId :
         * DeptId : 24
         * DeptName : 数字名片研发部
         * Role : 2
         * RoleName : 组员
         */

        public String UserId;
        public int DeptId;
        public String DeptName;
        public int Role;
        public String RoleName;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public int getDeptId() {
            return DeptId;
        }

        public DeptRolesBean setDeptId(int deptId) {
            DeptId = deptId;
            return DeptRolesBean.this;
        }

        public String getDeptName() {
            return DeptName;
        }

        public DeptRolesBean setDeptName(String deptName) {
            DeptName = deptName;
            return DeptRolesBean.this;
        }

        public int getRole() {
            return Role;
        }

        public void setRole(int role) {
            Role = role;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }

        @Override
        public String toString() {
            return "DeptRolesBean{" +
                    "UserId='" + UserId + '\'' +
                    ", DeptId=" + DeptId +
                    ", DeptName='" + DeptName + '\'' +
                    ", Role=" + Role +
                    ", RoleName='" + RoleName + '\'' +
                    '}';
        }
    }
}
