/*
 * Request body carrying the single user id that removeAdmin acts on.
 */
package com.talvira.businesssecretary.my.setting.admin.model;

public class BSAdminRequestModel {

    public String UserId;

}
