/*
 * Request payload naming an executor id and a FindRole string.
 */
package com.talvira.businesssecretary.my.setting.model.request;

/**
 * @Desc：任务列表请求model
 */
public class BSTaskListRequestModel {

    //执行人 id
    public String ExecutorId;
    public String FindRole;
}
