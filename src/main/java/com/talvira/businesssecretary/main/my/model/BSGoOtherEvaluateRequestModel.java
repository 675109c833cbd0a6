package com.talvira.businesssecretary.main.my.model;

/**
 * Every field is a string; codes and page values travel as text.
 */
public class BSGoOtherEvaluateRequestModel {
    public String BusinessType;//业务类型 0职级序列，1日常点评，7项目评价，8生意模式评价
    public String Type;//业务类型 1下级，2上级，不传查询全部
    public String FilterEvaluUsers;//过滤已评价的用户ID
    public String PageIndex;//第几页
    public String PageSize;//页行数
}
