/*
 * Collects the request fields for several task actions, grouped by the existing comments: adding
 * an answer, stopping a task, appealing, changing an answer, disagreeing with one and rating a
 * task. One instance can carry any mix of them; fields a caller does not set stay null, IsAgree
 * stays false, and only AttachmentList is pre-filled, with an empty list.
 */
package com.talvira.businesssecretary.message.model.bean;

import java.util.ArrayList;
import java.util.List;

public class SubmitModel {

    //添加答案
    private String TaskId;
    private String StepId;
    private String Answer;
    //终止任务
    private String StopingReason;
    /**
     * Id is separate from TaskId and StepId; setting one never fills the others.
     */
    private String Id;
    //提交申诉
    private String AppealReason;
    //修改答案
    private String ModifyReason;
    //不认可答案
    private boolean IsAgree;
    private String Similar;
    //评论任务
    private String GrowthScore;
    private String Reason;
    /**
     * Starts as an empty ArrayList, so getAttachmentList can be appended to directly;
     * setAttachmentList replaces it with the caller's own reference.
     */
    private List<AttachmentListBean> AttachmentList = new ArrayList<>();

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    /**
     * GrowthScore is a String here while FindDetailModel and GrowS hold it as an int, so a score
     * of 5 is carried as the text "5".
     */
    public String getGrowthScore() {
        return GrowthScore;
    }

    public void setGrowthScore(String growthScore) {
        GrowthScore = growthScore;
    }

    public String getSimilar() {
        return Similar;
    }

    public void setSimilar(String similar) {
        Similar = similar;
    }

    /**
     * The boolean IsAgree is exposed as property agree through isAgree and setAgree; since it
     * defaults to false, a submission that never calls setAgree reads as not agreeing.
     */
    public boolean isAgree() {
        return IsAgree;
    }

    public void setAgree(boolean agree) {
        IsAgree = agree;
    }

    public String getModifyReason() {
        return ModifyReason;
    }

    public void setModifyReason(String modifyReason) {
        ModifyReason = modifyReason;
    }

    public String getStopingReason() {
        return StopingReason;
    }

    public void setStopingReason(String stopingReason) {
        StopingReason = stopingReason;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAppealReason() {
        return AppealReason;
    }

    public void setAppealReason(String appealReason) {
        AppealReason = appealReason;
    }

    public static class AttachmentListBean {

        private String AttachName;
        private String AttachUrl;
        private int FileType;

        public String getAttachName() {
            return AttachName;
        }

        public void setAttachName(String attachName) {
            AttachName = attachName;
        }

        public String getAttachUrl() {
            return AttachUrl;
        }

        public void setAttachUrl(String attachUrl) {
            AttachUrl = attachUrl;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int fileType) {
            FileType = fileType;
        }
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getStepId() {
        return StepId;
    }

    public void setStepId(String stepId) {
        StepId = stepId;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public List<AttachmentListBean> getAttachmentList() {
        return AttachmentList;
    }

    public void setAttachmentList(List<AttachmentListBean> attachmentList) {
        AttachmentList = attachmentList;
    }
}
