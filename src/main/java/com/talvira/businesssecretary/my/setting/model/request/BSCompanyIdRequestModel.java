/*
 * Request payload holding just a company id as a public string field.
 */
package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：companyId
 */
public class BSCompanyIdRequestModel {
    public String CompanyId;

}
