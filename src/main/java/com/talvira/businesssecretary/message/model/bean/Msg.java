/*
 * One chat-style list entry: content text, an int type, a time string and optional attached task
 * data (a business push, a task detail model or a single step). Setters return this so an entry
 * can be built in one chained expression, and getItemType hands the type to the MultiItemEntity
 * interface from the base adapter library.
 */
package com.talvira.businesssecretary.message.model.bean;

import com.base.baselibrary.baseRecyclerViewAdapter.entity.MultiItemEntity;

public class Msg implements MultiItemEntity {
    /**
     * Type codes fall into two ranges, 0 to 4 and the three-digit codes 101, 201, 301 and 302;
     * nothing here checks that a type passed in is one of them.
     */
    public static final int type_receiver = 0;
    public static final int type_send = 1;
    public static final int type_task_detail = 2;
    public static final int type_task_shot_detail = 3;
    public static final int TYPE_TIME = 4;
    public static final int type_receiver_push = 101; //业务消息推送
    public static final int type_task_tip_detail = 201; //任务完结提醒
    public static final int TYPE_RW_GrowthScore = 301; //控制成长值显示
    public static final int TYPE_RW_GrowthC = 302;
    private String content;
    private int type;
    /**
     * time, TaskStepID and TaskID start as empty strings, so getTime and getTaskStepID return a
     * non-null value before any setter runs, while content starts null.
     */
    private String time = "";
    private String TaskStepID = "";
    private String TaskID = "";
    private MsgBusinessPush msgBusinessPush;
    private FindDetailModel findDetailModel;
    private FindDetailModel.TaskStepListBean taskStepListBean;

    public MsgBusinessPush getMsgBusinessPush() {
        return msgBusinessPush;
    }

    public Msg setMsgBusinessPush(MsgBusinessPush msgBusinessPush) {
        this.msgBusinessPush = msgBusinessPush;
        return this;
    }

    public String getTaskStepID() {
        return TaskStepID;
    }

    public Msg setTaskStepID(String taskStepID) {
        TaskStepID = taskStepID;
        return this;
    }

    public FindDetailModel getFindDetailModel() {
        return findDetailModel;
    }

    public Msg setFindDetailModel(FindDetailModel findDetailModel) {
        this.findDetailModel = findDetailModel;
        return this;
    }

    public FindDetailModel.TaskStepListBean getTaskStepListBean() {
        return taskStepListBean;
    }

    public Msg setTaskStepListBean(FindDetailModel.TaskStepListBean taskStepListBean) {
        this.taskStepListBean = taskStepListBean;
        return this;
    }

    /**
     * The no-argument form leaves type at 0, which equals type_receiver, so Msg.create() with no
     * setType call yields a receiver entry.
     */
    public Msg() {
    }

    public Msg(int type) {
        this.type = type;
    }

    public Msg(String content, int type) {
        this.content = content;
        this.type = type;
    }

    /**
     * Example: Msg.create().setType(Msg.type_send).setContent(text).setTime(t) returns that same
     * instance, now with type 1.
     */
    public static Msg create() {
        return new Msg();
    }

    public String getTime() {
        return time;
    }

    public Msg setTime(String time) {
        this.time = time;
        return this;
    }

    public Msg setType(int type) {
        this.type = type;
        return this;
    }

    public Msg setContent(String content) {
        this.content = content;
        return this;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the same value as getType, so anything reading item types through MultiItemEntity
     * sees exactly the last type set.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
