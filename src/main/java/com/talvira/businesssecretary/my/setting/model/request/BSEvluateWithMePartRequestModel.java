package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：点评与我部分请求model
 */
public class BSEvluateWithMePartRequestModel {

    //点评这时间对应的 日期(yyyy-MM) 格式
    public String day;

}
