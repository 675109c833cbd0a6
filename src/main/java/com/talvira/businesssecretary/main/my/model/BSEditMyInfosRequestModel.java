/*
 * Request body that changes one profile field: Type selects which field, and Value holds the new
 * content.
 */
package com.talvira.businesssecretary.main.my.model;

public class BSEditMyInfosRequestModel {
    public String UserId;//将要修改的个人信息ID
    public String Type;//1修改头像，2修改姓名，3修改性别，4修改生日，6跳过更新头像，5修改bronName
    public String Value;//修改之后的值,如果是更新头像，则传远程地址。否则传新的值。

}
