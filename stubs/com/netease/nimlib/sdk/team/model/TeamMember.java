/*
 * Stand-in for the NetEase IM SDK's TeamMember: an account's membership of a team.
 */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

/**
 * The SDK's TeamMember is an interface; this stub is a class and lacks the SDK's other member
 * data, such as mute state or join time.
 */
public class TeamMember implements Serializable {

    private final String tid;
    private final String account;
    private TeamMemberType type;
    private String teamNick;

    public TeamMember(String tid, String account, TeamMemberType type, String teamNick) {
        this.tid = tid;
        this.account = account;
        this.type = type;
        this.teamNick = teamNick;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public TeamMemberType getType() {
        return type;
    }

    public String getTeamNick() {
        return teamNick;
    }
}
