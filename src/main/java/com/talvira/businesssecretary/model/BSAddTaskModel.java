/*
 * Holds the name, end time and reminder of a new task, all as strings.
 */
package com.talvira.businesssecretary.model;

/**
 * 新建任务
 */

public class BSAddTaskModel extends BSBaseModel {
    public String bs_task_endtime;
    public String bs_task_name;
    public String bs_task_remind;

}
