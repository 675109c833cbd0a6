/*
 * Holds one task record: id, code, name, quote status, deadline and stop times as strings, a
 * numeric status with its display text, step counts, executor, creator, expiry text and a remind
 * time id. All fields but IsConfirm are public and also have getters and setters, so callers may
 * read them either way; IsConfirm is the only private field and is reached only through its
 * accessors.
 */
package com.talvira.businesssecretary.bean;

public class BsTaskListBean {

    public String Id;
    public String TaskCode;
    public String TaskName;
    public String QuoStatus;



    /**
     * Times are kept as strings; this class does no parsing or formatting of them.
     */
    public String DeadlineTime;
    public String StopingTime;
    /**
     * Status and StatusText are stored separately and nothing here keeps them in agreement; an
     * unset Status reads as 0.
     */
    public int Status;
    public String StatusText;
    /**
     * TaskStepCount and CompletionStepCount are independent ints defaulting to 0; nothing here
     * checks that the completed count stays at or below the total, so a caller showing progress
     * such as 2 of 5 must guard against a total of 0.
     */
    public int TaskStepCount;
    public String ExecutorId;
    public String ExecutorName;
    public String Creator;
    public String ExpireText;
    public String RemindTimeId;
    public int CompletionStepCount;
    /**
     * An int rather than a boolean, so any value may be stored; unset, it reads as 0.
     */
    private int IsConfirm;

    public String getQuoStatus() {
        return QuoStatus;
    }

    public void setQuoStatus(String quoStatus) {
        QuoStatus = quoStatus;
    }

    public void setIsConfirm(int isConfirm) {
        IsConfirm = isConfirm;
    }

    public int getIsConfirm() {
        return IsConfirm;
    }

    public String getExecutorId() {
        return ExecutorId;
    }

    public void setExecutorId(String executorId) {
        ExecutorId = executorId;
    }

    public String getExecutorName() {
        return ExecutorName;
    }

    public void setExecutorName(String executorName) {
        ExecutorName = executorName;
    }

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        Creator = creator;
    }

    public String getExpireText() {
        return ExpireText;
    }

    public void setExpireText(String expireText) {
        ExpireText = expireText;
    }

    public String getRemindTimeId() {
        return RemindTimeId;
    }

    public void setRemindTimeId(String remindTimeId) {
        RemindTimeId = remindTimeId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTaskCode() {
        return TaskCode;
    }

    public void setTaskCode(String TaskCode) {
        this.TaskCode = TaskCode;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String TaskName) {
        this.TaskName = TaskName;
    }



    public String getDeadlineTime() {
        return DeadlineTime;
    }

    public void setDeadlineTime(String DeadlineTime) {
        this.DeadlineTime = DeadlineTime;
    }

    public String getStopingTime() {
        return StopingTime;
    }

    public void setStopingTime(String StopingTime) {
        this.StopingTime = StopingTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String StatusText) {
        this.StatusText = StatusText;
    }

    public int getTaskStepCount() {
        return TaskStepCount;
    }

    public void setTaskStepCount(int TaskStepCount) {
        this.TaskStepCount = TaskStepCount;
    }

  

    public int getCompletionStepCount() {
        return CompletionStepCount;
    }

    public void setCompletionStepCount(int CompletionStepCount) {
        this.CompletionStepCount = CompletionStepCount;
    }
}
