/*
 * Describes one team member in a selectable list: account, display name, image string, member type
 * from the imported team SDK enum, and a selection flag. Its setters return this for chaining,
 * except setSelect, which returns void.
 */
package com.talvira.sellershop.bean;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public class GroupMembersBean {

    private String account;
    private String name;
    private String img;
    private boolean isSelect = false;
    /**
     * Null until setType is called, so code comparing it with a TeamMemberType constant must allow
     * for null.
     */
    private TeamMemberType type;

    public TeamMemberType getType() {
        return type;
    }

    public GroupMembersBean setType(TeamMemberType type) {
        this.type = type;
        return this;
    }

    public String getImg() {
        return img;
    }

    public GroupMembersBean setImg(String img) {
        this.img = img;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public GroupMembersBean setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getName() {
        return name;
    }

    public GroupMembersBean setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
