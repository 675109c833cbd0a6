/*
 * Request to add a department to a company, giving its name, level and parent department id.
 */
package com.talvira.businesssecretary.model.request;

public class BSDeptAddRequestModel {
    public String CompanyId;
    public String Name;
    public String Level;
    public String ParentId;
}
