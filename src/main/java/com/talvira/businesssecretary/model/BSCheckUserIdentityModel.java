package com.talvira.businesssecretary.model;

/**
 * Role flags of one user within one company. A flag that is never set stays false, which is Java's
 * default.
 */
public class BSCheckUserIdentityModel {

    /**
     * UserId :
     * CompanyId :
     * IsCompanyStaff : true
     * IsCompanyManager : true
     * IsCompanyCreator : false
     * IsCompanyPIC : false
     * IsDeptPIC : true
     * IsCashier : false
     * CompanyName :
     */

    public String UserId;
    public String CompanyId;
    public boolean IsCompanyStaff;
    public boolean IsCompanyManager;
    public boolean IsCompanyCreator;
    public boolean IsCompanyPIC;
    public boolean IsDeptPIC;
    public boolean IsCashier;
    public String CompanyName;
}
