/*
 * Admin record made Serializable so it can travel as an intent extra. An empty HeadImg makes the
 * views show a name badge instead of an image.
 */
package com.talvira.businesssecretary.my.setting.admin.model;

import java.io.Serializable;

public class BSAdminModel  implements Serializable {

    public String UserId;
    public String HeadImg;
    public String UserName;

    public BSAdminModel(String userId, String headImg, String userName, String position) {
        UserId = userId;
        HeadImg = headImg;
        UserName = userName;
        Position = position;
    }

    public String Position;
}
