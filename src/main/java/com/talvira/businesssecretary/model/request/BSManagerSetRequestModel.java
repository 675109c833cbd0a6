/*
 * Request pairing a company and a department with a string of user ids.
 */
package com.talvira.businesssecretary.model.request;

public class BSManagerSetRequestModel {
    public String CompanyId;
    public String UserIds;
    public String DeptId;
}
