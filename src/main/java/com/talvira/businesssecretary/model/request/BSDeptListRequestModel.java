/*
 * Request for departments under one parent id within a company; the getters and setters only read
 * and write the matching public fields, so either style of access sees the same values.
 */
package com.talvira.businesssecretary.model.request;

public class BSDeptListRequestModel {

    public String ParentId;
    public String CompanyId;

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }
}
