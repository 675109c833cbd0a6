/*
 * Stand-in for the NetEase IM SDK's TeamService: the in-memory team store of this process.
 * Teams and members are put in with saveTeam/saveMembers and taken out with
 * removeTeam/removeMembers (by the app or a test, as the IM server would push them); each change
 * is reported through TeamServiceObserver.
 */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TeamService {

    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, List<TeamMember>> members = new HashMap<>();

    /**
     * The teams the current account belongs to.
     */
    public InvocationFuture<List<Team>> queryTeamList() {
        List<Team> list = new ArrayList<>();
        for (Team team : teams.values()) {
            if (team.isMyTeam()) {
                list.add(team);
            }
        }
        return InvocationFuture.success(list);
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        if (!teams.containsKey(teamId)) {
            return InvocationFuture.failed(404);
        }
        return InvocationFuture.success(queryMemberListBlock(teamId));
    }

    public Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    public List<TeamMember> queryMemberListBlock(String teamId) {
        List<TeamMember> list = members.get(teamId);
        return list == null ? new ArrayList<TeamMember>() : new ArrayList<>(list);
    }

    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        List<TeamMember> list = members.get(teamId);
        if (list != null) {
            for (TeamMember member : list) {
                if (member.getAccount().equals(account)) {
                    return member;
                }
            }
        }
        return null;
    }

    /**
     * Adds the team, or replaces the one with the same id.
     */
    public void saveTeam(Team team) {
        teams.put(team.getId(), team);
        observer().notifyTeamUpdate(Collections.singletonList(team));
    }

    public void removeTeam(String teamId) {
        Team team = teams.remove(teamId);
        members.remove(teamId);
        if (team != null) {
            observer().notifyTeamRemove(team);
        }
    }

    /**
     * Adds the members to their teams, replacing a member with the same account.
     */
    public void saveMembers(List<TeamMember> newMembers) {
        for (TeamMember member : newMembers) {
            List<TeamMember> list = members.get(member.getTid());
            if (list == null) {
                list = new ArrayList<>();
                members.put(member.getTid(), list);
            }
            TeamMember old = queryTeamMemberBlock(member.getTid(), member.getAccount());
            if (old != null) {
                list.set(list.indexOf(old), member);
            } else {
                list.add(member);
            }
        }
        observer().notifyMemberUpdate(new ArrayList<>(newMembers));
    }

    public void removeMembers(List<TeamMember> removed) {
        List<TeamMember> gone = new ArrayList<>();
        for (TeamMember member : removed) {
            TeamMember old = queryTeamMemberBlock(member.getTid(), member.getAccount());
            if (old != null) {
                members.get(member.getTid()).remove(old);
                gone.add(old);
            }
        }
        observer().notifyMemberRemove(gone);
    }

    private static TeamServiceObserver observer() {
        return NIMClient.getService(TeamServiceObserver.class);
    }
}
