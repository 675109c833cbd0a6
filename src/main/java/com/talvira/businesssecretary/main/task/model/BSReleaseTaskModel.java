/*
 * Holds one task entry for release: a task name, the executor's id and name, a deadline text, a
 * problem flag and a remind-time id. Values come in through the constructors or setters.
 * setProblem and setRemindTimeId return the same object so they can be chained after a
 * constructor, while the other setters return nothing.
 */
package com.talvira.businesssecretary.main.task.model;

public class BSReleaseTaskModel {

    /**
     * TaskName : 任务一
     * ExecutorId : 001
     * ExecutorName :
     * DeadlineTime :
     */

    private String TaskName;
    private String ExecutorId;
    private String ExecutorName;
    private String DeadlineTime;
    private boolean IsProblem;
    private String RemindTimeId;

    public BSReleaseTaskModel(String taskName, String executorId, String executorName, String deadlineTime) {
        TaskName = taskName;
        ExecutorId = executorId;
        ExecutorName = executorName;
        DeadlineTime = deadlineTime;
    }

    /**
     * Sets only the name; executor, deadline and remind-time fields stay null and the problem flag
     * stays false.
     */
    public BSReleaseTaskModel(String taskName) {
        TaskName = taskName;
    }

    /**
     * Returns this so calls can chain, e.g. new
     * BSReleaseTaskModel(name).setProblem(true).setRemindTimeId(id).
     */
    public BSReleaseTaskModel setProblem(boolean problem) {
        IsProblem = problem;
        return this;
    }

    public BSReleaseTaskModel setRemindTimeId(String remindTimeId) {
        RemindTimeId = remindTimeId;
        return this;
    }

    /**
     * Leaves every String field null and IsProblem false until setters fill them.
     */
    public BSReleaseTaskModel() {

    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String TaskName) {
        this.TaskName = TaskName;
    }

    public String getExecutorId() {
        return ExecutorId;
    }

    public void setExecutorId(String ExecutorId) {
        this.ExecutorId = ExecutorId;
    }

    public String getExecutorName() {
        return ExecutorName;
    }

    public void setExecutorName(String ExecutorName) {
        this.ExecutorName = ExecutorName;
    }

    public String getDeadlineTime() {
        return DeadlineTime;
    }

    public void setDeadlineTime(String DeadlineTime) {
        this.DeadlineTime = DeadlineTime;
    }
}
