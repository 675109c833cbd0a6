package com.talvira.businesssecretary.main.my.model;

/**
 * Paging values and the month are sent as strings, not numbers.
 */
public class BSEvaluateEachOtherRequestModel {
    public String PageIndex;//	区间	页索引
    public String PageSize;//	区间	页码大小
    public String Month;//	区间	月份(2018-02)
    public String Sort;//	区间	排序字段	默认按月份降序
}
