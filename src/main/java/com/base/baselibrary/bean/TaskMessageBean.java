/*
 * Holds one message in a task conversation: ids for the message, task and step, publisher and
 * executor profiles, title, text, creation date, an option-button label and a list of key/value
 * extras. Three more fields, role, showType and show_tip_content, say how the message is displayed
 * and take the int constants declared here. Some setters return this so a message can be built in
 * a chain starting from create(), while the others return void and can only end a chain. The class
 * and its nested beans implement Serializable, so instances can be written by Java serialization
 * as long as the list given to setExtStr is serializable too.
 */
package com.base.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 任务消息
 */
public class TaskMessageBean implements Serializable {

    private String Id;
    private String TaskId;
    private String StepId;
    private PublisherBean Publisher;
    private ExecutorBean Executor;

    /**
     * Display fields filled through the chained setters; role should hold a role_ constant and
     * showType a show_type_ constant, but nothing here checks the value given.
     */
    private int role;
    private int showType;
    private String show_tip_content;

    /**
     * Plain int with no constants defined in this class, kept separate from showType.
     */
    private int MessageType;

    private String Title;
    private String Message;
    private String CreateDate;
    // 选项按钮显示名
    private String OptionBtn;
    private List<ExtStrBean> ExtStr;

    /**
     * Role values start at 1, so a fresh instance, whose int role defaults to 0, matches none of
     * them until setRole is called.
     */
    public static final int role_executor = 1;    // 执行者
    public static final int role_promulgator = 2; // 发布者
    public static final int role_service = 3; // 客服

    /**
     * Show types run from 110 to 112, so the default 0 of a new instance matches none of them and
     * must be set through setShowType.
     */
    public static final int show_type_tip = 110; // 操作提示
    public static final int show_type_self = 111; // 自己头像
    public static final int show_type_other = 112; // 对方头像


    /**
     * Returns an empty instance with null strings and nested beans and 0 ints, ready for a chain
     * such as create().setRole(role_service).setShowType(show_type_tip).setShowTipContent(text).
     */
    public static TaskMessageBean create(){
        return new TaskMessageBean();
    }

    public TaskMessageBean setShowTipContent(String show_tip_content){
        this.show_tip_content = show_tip_content;
        return this;
    }

    public TaskMessageBean setRole(int role){
        this.role = role;
        return this;
    }

    public int getRole(){
        return this.role;
    }

    public TaskMessageBean setShowType(int showType){
        this.showType = showType;
        return this;
    }

    public int getShowType(){
        return this.showType;
    }

    public String getShowTipContent(){
        return show_tip_content;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getStepId() {
        return StepId;
    }

    public void setStepId(String StepId) {
        this.StepId = StepId;
    }

    public PublisherBean getPublisher() {
        return Publisher;
    }

    /**
     * Returns this, like setCreateDate, so the publisher and creation date can be set inside a
     * chain; setExecutor and the other plain setters return void.
     */
    public TaskMessageBean setPublisher(PublisherBean Publisher) {
        this.Publisher = Publisher;
        return this;
    }

    public ExecutorBean getExecutor() {
        return Executor;
    }

    public void setExecutor(ExecutorBean Executor) {
        this.Executor = Executor;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public TaskMessageBean setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
        return this;
    }

    public String getOptionBtn() {
        return OptionBtn;
    }

    public void setOptionBtn(String OptionBtn) {
        this.OptionBtn = OptionBtn;
    }

    public List<ExtStrBean> getExtStr() {
        return ExtStr;
    }

    /**
     * Stores the list reference it is given, not a copy, so later changes to that list show up in
     * this message.
     */
    public void setExtStr(List<ExtStrBean> ExtStr) {
        this.ExtStr = ExtStr;
    }

    /**
     * Has the same three fields as ExecutorBean but is a separate type, so an ExecutorBean cannot
     * be passed to setPublisher.
     */
    public static class PublisherBean implements Serializable {
        /**
         * Name :
         * HeaderImg :
         * UserId :
         */

        private String Name;
        private String HeaderImg;
        private String UserId;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHeaderImg() {
            return HeaderImg;
        }

        public void setHeaderImg(String HeaderImg) {
            this.HeaderImg = HeaderImg;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }
    }

    public static class ExecutorBean implements Serializable {
        /**
         * Name :
         * HeaderImg :
         * UserId :
         */

        private String Name;
        private String HeaderImg;
        private String UserId;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHeaderImg() {
            return HeaderImg;
        }

        public void setHeaderImg(String HeaderImg) {
            this.HeaderImg = HeaderImg;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }
    }

    /**
     * One extra key/value pair of a message; Id is an int and reads 0 when not set, while Key and
     * Value read null.
     */
    public static class ExtStrBean implements Serializable {
        /**
         * Id : 0
         * Key :
         * Value :
         */

        private int Id;
        private String Key;
        private String Value;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
