package com.talvira.businesssecretary.main.my.model;

public class BSSetShakeDownRequestModel {
    public String SetType;//修改类型 1为摇一摇开关   2为是否开启开机自启功能  3是否开启离线消息
    /**
     * The value is the text 0 or 1, not a boolean.
     */
    public String SetVaule;//设置的值0为关闭，1为开启
}
