/*
 * Request carrying a parent code plus the inherited signature fields.
 */
package com.talvira.businesssecretary.model.request;

public class BSIndustryListModel extends BSBaseRequest {

    public String ParentCode;
}
