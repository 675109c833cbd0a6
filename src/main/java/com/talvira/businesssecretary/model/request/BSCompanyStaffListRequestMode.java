/*
 * Paged staff-list request for one company, filtered by a department-ids string, with the
 * inherited signature fields; the page values are strings too. Callers can set the public fields
 * directly or through the getter and setter pairs, which only read and write those same fields.
 */
package com.talvira.businesssecretary.model.request;

public class BSCompanyStaffListRequestMode extends BSBaseRequest{
    public String DeptIds;
    public String CompanyId;
    public String PageIndex;
    public String PageSize;

    /**
     * The no-argument form leaves all four fields null for later assignment.
     */
    public BSCompanyStaffListRequestMode(){

    }

    /**
     * Stores the four arguments as given, with no parsing or checks, so a null or non-numeric page
     * value passes through unchanged.
     */
    public BSCompanyStaffListRequestMode(String deptIds, String companyId, String pageIndex, String pageSize) {
        DeptIds = deptIds;
        CompanyId = companyId;
        PageIndex = pageIndex;
        PageSize = pageSize;
    }

    public String getDeptIds() {
        return DeptIds;
    }

    public void setDeptIds(String deptIds) {
        DeptIds = deptIds;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public String getPageSize() {
        return PageSize;
    }

    public void setPageSize(String pageSize) {
        PageSize = pageSize;
    }
}
