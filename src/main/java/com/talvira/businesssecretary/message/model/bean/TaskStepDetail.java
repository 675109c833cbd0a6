/*
 * Holds the full record of one task step: number, question, score, appeal fields, status and time
 * strings, the submitted answer with its id, the standard answers and two attachment lists.
 * StandardAnswerList nests its own attachment type, while StepAnswerAttachmentList and
 * StepAttachmentList share StepAnswerAttachmentListBean. Every field keeps its Java default until
 * set, so the three lists are null rather than empty.
 */
package com.talvira.businesssecretary.message.model.bean;

import java.util.List;

public class TaskStepDetail {

    /**
     * Shares its first fields with FindDetailModel.TaskStepListBean but has no AppealScore and
     * adds AnswerId, Answer and the lists, so a value of one type must be copied field by field
     * into the other.
     */
    private String Id;
    private int StepNo;
    private String Problem;
    private int Score;
    private boolean IsAppeal;
    /**
     * AppealReason and AppealTime are stored independently of IsAppeal; nothing clears them when
     * the flag is false.
     */
    private String AppealReason;
    private String AppealTime;
    private int Status;
    private String TimeText;
    private String StopTime;
    /**
     * Times are kept as strings exactly as set; no parsing or format check happens here.
     */
    private String AnswerTime;
    /**
     * AnswerId and Answer are independent fields, so an Answer text can be present while AnswerId
     * is null, and the reverse.
     */
    private String AnswerId;
    private String Answer;
    private List<StandardAnswerListBean> StandardAnswerList;
    /**
     * Both attachment lists use StepAnswerAttachmentListBean, so entries can move between
     * StepAnswerAttachmentList and StepAttachmentList without conversion.
     */
    private List<StepAnswerAttachmentListBean> StepAnswerAttachmentList;
    private List<StepAnswerAttachmentListBean> StepAttachmentList;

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

    public boolean isIsAppeal() {
        return IsAppeal;
    }

    public void setIsAppeal(boolean isAppeal) {
        IsAppeal = isAppeal;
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

    public String getAnswerTime() {
        return AnswerTime;
    }

    public void setAnswerTime(String answerTime) {
        AnswerTime = answerTime;
    }

    public String getAnswerId() {
        return AnswerId;
    }

    public void setAnswerId(String answerId) {
        AnswerId = answerId;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    /**
     * Returns the stored list itself, or null if never set; changes made through the result affect
     * this object.
     */
    public List<StandardAnswerListBean> getStandardAnswerList() {
        return StandardAnswerList;
    }

    public void setStandardAnswerList(List<StandardAnswerListBean> standardAnswerList) {
        StandardAnswerList = standardAnswerList;
    }

    public List<StepAnswerAttachmentListBean> getStepAnswerAttachmentList() {
        return StepAnswerAttachmentList;
    }

    public void setStepAnswerAttachmentList(List<StepAnswerAttachmentListBean> stepAnswerAttachmentList) {
        StepAnswerAttachmentList = stepAnswerAttachmentList;
    }

    public List<StepAnswerAttachmentListBean> getStepAttachmentList() {
        return StepAttachmentList;
    }

    public void setStepAttachmentList(List<StepAnswerAttachmentListBean> stepAttachmentList) {
        StepAttachmentList = stepAttachmentList;
    }

    /**
     * One standard answer for the step, with the same fields as StandarAnswer but a separate
     * class, so a StandarAnswer cannot be placed in StandardAnswerList.
     */
    public static class StandardAnswerListBean {

        private String Id;
        private int AnswerNo;
        private String Answer;
        /**
         * IsAttachment is set apart from AnswerAttachmentList; a true flag with a null list is
         * possible if only the flag is set.
         */
        private boolean IsAttachment;
        private List<AnswerAttachmentListBean> AnswerAttachmentList;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getAnswerNo() {
            return AnswerNo;
        }

        public void setAnswerNo(int answerNo) {
            AnswerNo = answerNo;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String answer) {
            Answer = answer;
        }

        public boolean isIsAttachment() {
            return IsAttachment;
        }

        public void setIsAttachment(boolean isAttachment) {
            IsAttachment = isAttachment;
        }

        public List<AnswerAttachmentListBean> getAnswerAttachmentList() {
            return AnswerAttachmentList;
        }

        public void setAnswerAttachmentList(List<AnswerAttachmentListBean> answerAttachmentList) {
            AnswerAttachmentList = answerAttachmentList;
        }

        /**
         * Attachment entry nested inside each standard answer; it has the same fields as
         * StepAnswerAttachmentListBean but is a distinct type.
         */
        public static class AnswerAttachmentListBean {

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
    }

    /**
     * Attachment entry used by both step-level lists: a name, a URL string and an int file type
     * that defaults to 0.
     */
    public static class StepAnswerAttachmentListBean {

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
}
