/*
 * Request with a company's names, location, scale and industry code, plus the inherited signature
 * fields.
 */
package com.talvira.businesssecretary.model.request;

public class BSCompanyRequestModel extends BSBaseRequest {
    public String TrueName;
    public String Name;
    public String Province;
    public String City;
    public String Area;
    public String Scale;
    public String IndustryCode;
}
