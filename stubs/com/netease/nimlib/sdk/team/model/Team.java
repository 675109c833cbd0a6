/*
 * Stand-in for the NetEase IM SDK's Team: a team of the in-memory IM. Member count and whether
 * the current account belongs to it are read from the TeamService store.
 */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;

import java.io.Serializable;

public class Team implements Serializable {

    private final String id;
    private String name;
    private String icon;
    private String creator;

    public Team(String id, String name, String icon, String creator) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.creator = creator;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreator() {
        return creator;
    }

    public int getMemberCount() {
        return NIMClient.getService(TeamService.class).queryMemberListBlock(id).size();
    }

    public boolean isMyTeam() {
        String account = NIMClient.getCurrentAccount();
        return account != null && NIMClient.getService(TeamService.class).queryTeamMemberBlock(id, account) != null;
    }
}
