/*
 * Private fields for a status code, title, content, time, task and step ids and a step number.
 */
package com.talvira.businesssecretary.message.model.bean;

public class Msg2 {

    private int status;//0,接收内容；1，用户发送内容；2,任务的详细内容;3,内容不点击
    private String title;
    private String content;

    private String time = "";
    private String TaskStepID = "";
    private String TaskID = "";
    private int StepNo;
}
