/*
 * Stand-in for the NetEase IM SDK's TeamService: the in-memory team store of this process.
 * Teams and members are put in with saveTeam/saveMembers and taken out with
 * removeTeam/removeMembers; each change is reported through TeamServiceObserver.
 * The IM server's side stands in here too: once an account logs in (follow), the teams it belongs
 * to, their members and the members' profiles are read from the IM server's data, the backend
 * stand-in's fan groups (/debug/imTeams on im.example, which the hosts file maps to this machine),
 * at once and then every second while the account stays logged in, and what changed is put into
 * this store as the server would push it. The profile (name, avatar) of every IM account, which
 * the IM server holds from the account's registration, is read with them (/debug/imUsers, the
 * backend stand-in's accounts) into the UIKit's user info provider.
 */
package com.netease.nimlib.sdk.team;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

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

    private static final String SERVER = "http://im.example/debug/";
    /** The current link; a newer login ends the older one. */
    private static final AtomicInteger link = new AtomicInteger();

    /** The IM server's link for an account that has logged in (AuthService.login, NIMClient.init). */
    public void follow(final String account) {
        final int id = link.incrementAndGet();
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (linked(id, account)) {
                    try {
                        final JsonArray teams = fetch("imTeams?account=" + URLEncoder.encode(account, "UTF-8"), "Teams");
                        final JsonArray users = fetch("imUsers", "Users");
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!linked(id, account)) return;
                                for (JsonElement u : users) saveProfile(u.getAsJsonObject());
                                NIMClient.getService(TeamService.class).apply(teams);
                            }
                        });
                    } catch (Exception e) {
                        // no IM server answering: the store stays as it is until it answers
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "im-link");
        thread.setDaemon(true);
        thread.start();
    }

    private static boolean linked(int id, String account) {
        return id == link.get() && account.equals(NIMClient.getCurrentAccount());
    }

    private static JsonArray fetch(String path, String field) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray(field);
        } finally {
            c.disconnect();
        }
    }

    /** The server's profile of an account ({Account, Name, HeadImg}) into the UIKit's user info provider. */
    private static void saveProfile(JsonObject u) {
        NimUIKit.getUserInfoProvider().saveUserInfo(new UserInfo(u.get("Account").getAsString(), u.get("Name").getAsString(), u.get("HeadImg").getAsString()));
    }

    /** Puts the server's teams of the account into the store: new and changed ones saved, gone ones removed. */
    private void apply(JsonArray serverTeams) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : serverTeams) {
            JsonObject t = e.getAsJsonObject();
            String tid = t.get("Id").getAsString();
            ids.add(tid);
            List<TeamMember> changed = new ArrayList<>();
            Set<String> accounts = new HashSet<>();
            for (JsonElement me : t.getAsJsonArray("Members")) {
                JsonObject m = me.getAsJsonObject();
                String account = m.get("Account").getAsString();
                accounts.add(account);
                saveProfile(m);
                TeamMember member = new TeamMember(tid, account, TeamMemberType.valueOf(m.get("Type").getAsString()), m.get("TeamNick").getAsString());
                TeamMember old = queryTeamMemberBlock(tid, account);
                if (old == null || old.getType() != member.getType() || !Objects.equals(old.getTeamNick(), member.getTeamNick())) {
                    changed.add(member);
                }
            }
            List<TeamMember> gone = new ArrayList<>();
            for (TeamMember old : queryMemberListBlock(tid)) {
                if (!accounts.contains(old.getAccount())) gone.add(old);
            }
            if (!gone.isEmpty()) removeMembers(gone);
            if (!changed.isEmpty()) saveMembers(changed);
            Team team = new Team(tid, t.get("Name").getAsString(), t.get("Icon").getAsString(), t.get("Creator").getAsString());
            Team old = teams.get(tid);
            if (old == null || !old.getName().equals(team.getName()) || !old.getIcon().equals(team.getIcon())
                    || !old.getCreator().equals(team.getCreator())) {
                saveTeam(team);
            }
        }
        for (String tid : new ArrayList<>(teams.keySet())) {
            if (!ids.contains(tid)) removeTeam(tid);
        }
    }

    private static TeamServiceObserver observer() {
        return NIMClient.getService(TeamServiceObserver.class);
    }
}
