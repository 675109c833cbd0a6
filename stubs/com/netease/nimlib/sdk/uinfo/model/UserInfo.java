/*
 * Stand-in for the NetEase IM SDK's UserInfo: an IM account's profile (name and avatar URL).
 */
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private final String account;
    private final String name;
    private final String avatar;

    public UserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
