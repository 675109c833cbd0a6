package com.talvira.businesssecretary.management;

/**
 * Privilege roles; the inline comments give each meaning, UNKNOW being unknown.
 */
public enum BSPrivilegeType {
    FOUNDER,//创建者
    ADMIN,//管理员
    DEPARTMETADMIN,// 各级部门主管
    COMPANYPIC,//各级部门PIC
    GUEST,//访客
    CREATE,//自己
    UNKNOW//未知
}
