/*
 * Holds one task's details as plain fields with getters and setters: ids and text, people,
 * deadline and stop data, a numeric status with its display text, a publisher flag, scores, step
 * counts and a list of nested TaskStepListBean records. No method computes anything; each getter
 * returns its field as last set, and unset fields keep Java defaults, so strings and the step list
 * are null and numbers are 0.
 */
package com.talvira.businesssecretary.message.model.bean;

import java.util.List;

public class FindDetailModel {

    private String Id;
    private String TaskCode;
    private String TaskName;
    private String TaskDesc;
    private String Creator;
    private String ExecutorName;
    private String DeadlineTime;
    private String StopingTime;
    private String StopingReason;
    /**
     * Status is an int here while GrowS keeps Status as a String, so copying between the two needs
     * a conversion such as Integer.parseInt.
     */
    private int Status;
    private String StatusText;
    private boolean IsPublisher;
    private String Reason;
    private int GrowthScore_C;
    private int GrowthScore;
    /**
     * TaskStepCount and CompletionStepCount are stored as given and never derived from
     * TaskStepList, so a list of 3 steps can sit beside a TaskStepCount of 5.
     */
    private int TaskStepCount;
    private int CompletionStepCount;
    /**
     * Left null until setTaskStepList is called, so code iterating it must check for null first.
     */
    private List<TaskStepListBean> TaskStepList;

    /**
     * The boolean field IsPublisher is exposed as the bean property publisher through isPublisher
     * and setPublisher, not as isIsPublisher.
     */
    public boolean isPublisher() {
        return IsPublisher;
    }

    public void setPublisher(boolean publisher) {
        IsPublisher = publisher;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public int getGrowthScore_C() {
        return GrowthScore_C;
    }

    public void setGrowthScore_C(int growthScore_C) {
        GrowthScore_C = growthScore_C;
    }

    public int getGrowthScore() {
        return GrowthScore;
    }

    public void setGrowthScore(int growthScore) {
        GrowthScore = growthScore;
    }

    public String getStopingReason() {
        return StopingReason;
    }

    public void setStopingReason(String stopingReason) {
        StopingReason = stopingReason;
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

    public String getTaskDesc() {
        return TaskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        TaskDesc = taskDesc;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTaskCode() {
        return TaskCode;
    }

    public void setTaskCode(String taskCode) {
        TaskCode = taskCode;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public String getDeadlineTime() {
        return DeadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        DeadlineTime = deadlineTime;
    }

    public String getStopingTime() {
        return StopingTime;
    }

    public void setStopingTime(String stopingTime) {
        StopingTime = stopingTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public int getTaskStepCount() {
        return TaskStepCount;
    }

    public void setTaskStepCount(int taskStepCount) {
        TaskStepCount = taskStepCount;
    }

    public int getCompletionStepCount() {
        return CompletionStepCount;
    }

    public void setCompletionStepCount(int completionStepCount) {
        CompletionStepCount = completionStepCount;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing steps through the
     * result changes this model.
     */
    public List<TaskStepListBean> getTaskStepList() {
        return TaskStepList;
    }

    public void setTaskStepList(List<TaskStepListBean> taskStepList) {
        TaskStepList = taskStepList;
    }

    /**
     * One step of the task: number, question text, score, appeal details, status and time strings.
     * It shares its first fields with TaskStepDetail but also carries AppealScore and lacks the
     * answer text, answer id and attachment lists that TaskStepDetail holds.
     */
    public static class TaskStepListBean {

        private String Id;
        /**
         * Nothing in FindDetailModel sorts TaskStepList by StepNo; the list keeps whatever order
         * it was set with.
         */
        private int StepNo;
        private String Problem;
        private int Score;
        /**
         * IsAppeal and AppealScore are independent fields; AppealScore stays 0 when never set, the
         * same value as an appeal scored at zero.
         */
        private boolean IsAppeal;
        private int AppealScore;
        private String AppealReason;
        private String AppealTime;
        private int Status;
        private String TimeText;
        private String StopTime;
        private String AnswerTime;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getStepNo() {
            return StepNo;
        }

        public void setStepNo(int stepNo) {
            StepNo = stepNo;
        }

        public String getProblem() {
            return Problem;
        }

        public void setProblem(String problem) {
            Problem = problem;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int score) {
            Score = score;
        }

        /**
         * Named getIsAppeal rather than isIsAppeal as in TaskStepDetail, so code reading both step
         * types must call different method names for the same flag.
         */
        public boolean getIsAppeal() {
            return IsAppeal;
        }

        public void setIsAppeal(boolean isAppeal) {
            IsAppeal = isAppeal;
        }

        public int getAppealScore() {
            return AppealScore;
        }

        public void setAppealScore(int appealScore) {
            AppealScore = appealScore;
        }

        public String getAppealReason() {
            return AppealReason;
        }

        public void setAppealReason(String appealReason) {
            AppealReason = appealReason;
        }

        public String getAppealTime() {
            return AppealTime;
        }

        public void setAppealTime(String appealTime) {
            AppealTime = appealTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getTimeText() {
            return TimeText;
        }

        public void setTimeText(String timeText) {
            TimeText = timeText;
        }

        public String getStopTime() {
            return StopTime;
        }

        public void setStopTime(String stopTime) {
            StopTime = stopTime;
        }

        public Object getAnswerTime() {
            return AnswerTime;
        }

        public void setAnswerTime(String answerTime) {
            AnswerTime = answerTime;
        }
    }
}
