/*
 * Request with a user's id and the staff fields to change; the department list travels as one
 * string, and every other value is text as well.
 */
package com.talvira.businesssecretary.model.request;

public class BSEditUserRequestModel {
    public String UserId;
    public String DeptIdList;
    public String EntryDate;
    public String UserName;
    public String Mobile;
    public String Level;
    public String PositionId;
    public String Salary;
    public String Sex;
    public String ShareScore;
    public String OptionScore;
}
