/*
 * Request identifying a staff member by user id and mobile number.
 */
package com.talvira.businesssecretary.model.request;

public class BSStaffDetailsRequestModel {

    public String UserId;
    public String Mobile;
}
