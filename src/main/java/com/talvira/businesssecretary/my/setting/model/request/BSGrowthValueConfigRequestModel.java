package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：成长值配置保存 model
 */
public class BSGrowthValueConfigRequestModel {

    //编号
    public String Id;

    //初级
    public String Primary;

    //中级
    public String Middle;
    //高级
    public String Senior;
    //单次晋升
    public String Upgrade;
    //单次下降
    public String Downgrade;
}
