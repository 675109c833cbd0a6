package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：等级变化周期 设置 请求model
 */
public class BSUpgradeCycleEditRequestModel {

    //成长值结算周期：1、每周，2、每月
    public String UpgradeCycle;

}
