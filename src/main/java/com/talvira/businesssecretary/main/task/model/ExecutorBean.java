/*
 * Describes one user who can carry out a task: a user id, a display name and a head image
 * reference, each with a getter and a setter.
 */
package com.talvira.businesssecretary.main.task.model;

public class ExecutorBean {

    private String UserId;
    private String UserName;
    private String HeadImg;

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }


    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
