/*
 * Request payload pairing a user id with a date, both kept as plain strings.
 */
package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：我的奖金预估 请求model
 */
public class BSMyBounsGuessRequestModel {

    public String UserId;
    public String Date;

}
