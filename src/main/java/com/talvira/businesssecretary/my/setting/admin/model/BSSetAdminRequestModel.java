/*
 * Request model that holds user ids in one string field.
 */
package com.talvira.businesssecretary.my.setting.admin.model;

public class BSSetAdminRequestModel {

    public String UserIds;
}
