/*
 * Pairs a text content with one of five type codes; create() and the chained setters, which return
 * this, build one in a single expression, and an unset type reads 0, matching no constant.
 */
package com.talvira.sellershop.bean;

public class UserLockBean {

    public static final int type_login = 1;
    public static final int type_contract_service = 2;
    public static final int type_pay = 3;
    public static final int type_commit_story_message = 4;
    public static final int type_change_story_message = 5;

    public static UserLockBean create() {
        return new UserLockBean();
    }


    private String content;
    private int type;

    public String getContent() {
        return content;
    }

    public UserLockBean setContent(String content) {
        this.content = content;
        return this;
    }

    public int getType() {
        return type;
    }

    public UserLockBean setType(int type) {
        this.type = type;
        return this;
    }
}
