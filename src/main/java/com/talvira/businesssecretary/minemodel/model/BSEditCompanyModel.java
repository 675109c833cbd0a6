/*
 * Carries the editable company fields: name, logo path, and codes for region, scale and industry.
 */
package com.talvira.businesssecretary.minemodel.model;

public class BSEditCompanyModel {

    public String CompanyId;
    public String Name;
    public String Province;
    public String City;
    public String Area;
    public String Scale;
    public String IndustryCode;
    public String Logo;//企业logo

}
