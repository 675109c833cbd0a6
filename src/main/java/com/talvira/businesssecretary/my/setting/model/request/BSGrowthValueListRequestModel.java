package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：成长值列表请求model
 */
public class BSGrowthValueListRequestModel {

    //日期
    public String Date;
    //类型：1、获得，2、失去
    public String Type;
    //页码
    public String PageIndex;
    //页大小
    public String PageSize;

}
