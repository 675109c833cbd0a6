/*
 * Plain holder for a new staff member's details, keyed to a department and company; every value,
 * numbers and dates included, is carried as text.
 */
package com.talvira.businesssecretary.model.request;

public class BSAddUserRequestModel {
    public String DeptId;
    public String UserName;
    public String Mobile;
    public String Level;
    public String PositionId;
    public String EntryDate;
    public String Salary;
    public String Sex;
    public String LoginPwd;
    public String ShareScore;
    public String OptionScore;
    public String CompanyId;
}
