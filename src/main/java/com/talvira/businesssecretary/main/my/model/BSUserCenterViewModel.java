/*
 * User-centre profile: company, identity, contact, sex code, rank, growth and pay values, a
 * private YunXinToken, and a DeptRoles list. The class and its nested DeptRolesBean both implement
 * Serializable, which Java serialization needs for the outer object and for each role in the list.
 * Fields are public yet also have getters and setters with no logic, so either access path reads
 * and writes the same value.
 */
package com.talvira.businesssecretary.main.my.model;

import java.io.Serializable;
import java.util.List;

public class BSUserCenterViewModel implements Serializable {


    /**
     * CompanyId : 公司ID
     * CompanyName : 公司名称
     * UserId : 用户ID
     * UserName : 用户姓名
     * Mobile : 手机号
     * HeadImg : 头像
     * Sex : 性别,0 :未知，1 :男，2 :女
     * Position : 官衔
     * Level : 级别
     * LevelName : 级别名称
     * GrowValue : 增长价值
     * Salary : 底薪
     * Reward : 奖金
     * DeptRoles : [{"UserId":"存在用户ID", "DeptId": "部门ID", "DeptName": "部门名称", "Role": "角色ID", "RoleName": "角色名称"}]
     */

    public String CompanyId;
    public String CompanyName;
    public String UserId;
    public String UserName;
    public String Mobile;
    public String HeadImg;
    /**
     * Sex is a String code, so comparisons must use "0", "1" or "2" as text, not ints.
     */
    public String Sex;
    public String Position;
    /**
     * Level is text alongside LevelName; nothing here maps one to the other.
     */
    public String Level;
    public String LevelName;
    /**
     * GrowValue, Salary and Reward are Strings, so arithmetic needs a parse first, and parsing
     * null or an empty value with Integer.parseInt or similar throws.
     */
    public String GrowValue;
    public String Salary;
    public String Reward;
    /**
     * Unlike the other fields, YunXinToken is private and reached only through its accessors; it
     * is not transient, so Java serialization writes it with the rest.
     */
    private String YunXinToken;
    /**
     * DeptRoles holds one entry per department role of the user and stays null until assigned.
     */
    public List<DeptRolesBean> DeptRoles;

    public String getYunXinToken() {
        return YunXinToken;
    }

    public void setYunXinToken(String yunXinToken) {
        YunXinToken = yunXinToken;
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

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getLevelName() {
        return LevelName;
    }

    public void setLevelName(String levelName) {
        LevelName = levelName;
    }

    public String getGrowValue() {
        return GrowValue;
    }

    public void setGrowValue(String growValue) {
        GrowValue = growValue;
    }

    public String getSalary() {
        return Salary;
    }

    public void setSalary(String salary) {
        Salary = salary;
    }

    public String getReward() {
        return Reward;
    }

    public void setReward(String reward) {
        Reward = reward;
    }

    public List<DeptRolesBean> getDeptRoles() {
        return DeptRoles;
    }

    public void setDeptRoles(List<DeptRolesBean> deptRoles) {
        DeptRoles = deptRoles;
    }

    /**
     * As a static nested class it serializes without an outer instance. Neither class declares
     * serialVersionUID, so the JVM derives one from the class shape, and adding or removing fields
     * changes it.
     */
    public static class DeptRolesBean implements Serializable {
        /**
         * UserId : 存在用户ID
         * DeptId : 部门ID
         * DeptName : 部门名称
         * Role : 角色ID
         * RoleName : 角色名称
         */

        public String UserId;
        /**
         * DeptId and Role are ids, and DeptName and RoleName are their display text; each is
         * stored independently.
         */
        public String DeptId;
        public String DeptName;
        public String Role;
        public String RoleName;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getDeptId() {
            return DeptId;
        }

        public void setDeptId(String deptId) {
            DeptId = deptId;
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setDeptName(String deptName) {
            DeptName = deptName;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String role) {
            Role = role;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }
    }
}
