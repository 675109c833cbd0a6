/*
 * Request body for MineApi.findCompanyStaffDetails. MinePresenter fills Mobile and UserId and
 * leaves Id unset; Serializable lets it travel in a Bundle or Intent.
 */
package com.talvira.businesssecretary.minemodel.entity;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String UserId;
    private String Mobile;
    private String Id;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
