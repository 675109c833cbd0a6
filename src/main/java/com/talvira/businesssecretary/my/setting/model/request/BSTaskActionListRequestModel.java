package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：等评表请求model
 */
public class BSTaskActionListRequestModel {

}
