package com.talvira.businesssecretary.main.my.model;

public class BSSaveActionRequestModel {
    //id         修改在线提议时将会用到
    //problem    非必填              文本               提议内容
    public String Id;
    /**
     * Id is only needed when editing, and Problem is optional.
     */
    public String Problem;
}
