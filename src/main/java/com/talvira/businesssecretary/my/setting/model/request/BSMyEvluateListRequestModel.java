package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：我的点评列表
 */
public class BSMyEvluateListRequestModel {

    // 被点评用户id
    public String CoverUserId;
    // 点评这时间对应的日期(yyyy-MM-dd)格式
    public String Day;
    //  点评标签
    public String Tag;

    //页码
    public String PageIndex;
    //页大小
    public String PageSize;

}
