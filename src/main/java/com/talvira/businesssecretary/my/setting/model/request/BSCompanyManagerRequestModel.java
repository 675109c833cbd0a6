package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：公司负责人请求model
 */
public class BSCompanyManagerRequestModel {

}
