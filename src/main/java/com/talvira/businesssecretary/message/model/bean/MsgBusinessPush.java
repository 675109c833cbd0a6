/*
 * Holds one pushed business message: title, content, creation time, a business id and two int
 * codes, OperationBtn and OpenLink. Each setter assigns with this. because its parameter shares
 * the field's capitalized name; without the prefix the parameter would be assigned to itself.
 */
package com.talvira.businesssecretary.message.model.bean;

public class MsgBusinessPush {

    /**
     * Both int codes default to 0 when never set.
     */
    private int OperationBtn;
    private String Content;
    private int OpenLink;
    private String CreateTime;
    private String Title;
    private String BusinessId;

    public int getOperationBtn() {
        return OperationBtn;
    }

    public void setOperationBtn(int OperationBtn) {
        this.OperationBtn = OperationBtn;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getOpenLink() {
        return OpenLink;
    }

    public void setOpenLink(int OpenLink) {
        this.OpenLink = OpenLink;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }
}
