/*
 * Holds one standard answer: id, answer number, answer text, an attachment flag and a list of
 * attachments given as name, URL and int file type. The IsAttachment flag and the list are set
 * separately, so the class does not keep them in agreement.
 */
package com.talvira.businesssecretary.message.model.bean;

import java.util.List;

public class StandarAnswer {

    private String Id;
    private int AnswerNo;
    private String Answer;
    private boolean IsAttachment;
    /**
     * Null until set; the class never creates an empty list for it.
     */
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

    /**
     * The boolean IsAttachment is read through isIsAttachment, whose bean property name is
     * isAttachment.
     */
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
     * Same three fields as TaskStepDetail.StandardAnswerListBean.AnswerAttachmentListBean but a
     * separate class, so instances of one cannot be put in a list typed for the other.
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
