/*
 * Request payload with only a UserId string; BSPersonPresenter sends one when it loads the admin
 * list.
 */
package com.talvira.businesssecretary.my.setting.model.request;

public class BSApiBaseRequestModel {
    //操作者id
    public String UserId;

}
