package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：任务奖金结算周期 请求model
 */
public class BSTaskSettlCycleRequestModel {

    //奖金结算周期：1、每周，2、奖金结算周期 字符，0、填空
    public String TaskSettlCycle;


}
