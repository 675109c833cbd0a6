package com.talvira.sellershop.testing;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.talvira.sellershop.MainActivity;
import com.talvira.sellershop.ui.Activity.fandom.GroupMainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The fan groups as the IM server hands them to a logged-in client: the backend's FansGroup and
 * FansGroupMember rows (the groups the backend keeps for the IM teams) are put into the in-memory
 * IM (TeamService), members gone from the server are removed, and the seller logs in.
 */
public final class FanGroups {

    /** The seeded fan group of store 20001 (owner yx10001, the seller). */
    public static final String GROUP_ID = "70001";

    private FanGroups() {
    }

    /** The seller logs in (MainActivity, IM login) and the IM server syncs the groups. */
    public static MainActivity sellerWithGroups() {
        Intent main = AppFlow.loginSeller();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        AppFlow.waitFor(() -> "yx10001".equals(NIMClient.getCurrentAccount()));
        sync();
        return activity;
    }

    /** GroupMainActivity of the seeded group, as JoinGroupListActivity opens it. */
    public static GroupMainActivity groupMain(FragmentActivity from) {
        return Robolectric.buildActivity(GroupMainActivity.class, GroupMainActivity.createArg(from, GROUP_ID)).setup().get();
    }

    /** What the IM server pushes: the server's groups and members into TeamService. */
    public static void sync() {
        TeamService teams = NIMClient.getService(TeamService.class);
        for (JsonObject g : rows("FansGroup")) {
            String tid = g.get("GroupId").getAsString();
            List<TeamMember> now = new ArrayList<>();
            Set<String> accounts = new HashSet<>();
            for (JsonObject m : rows("FansGroupMember")) {
                if (!tid.equals(m.get("GroupId").getAsString())) continue;
                String account = m.get("Account").getAsString();
                NimUIKit.getUserInfoProvider().saveUserInfo(new UserInfo(account, m.get("Name").getAsString(), m.get("HeadImg").getAsString()));
                now.add(new TeamMember(tid, account, TeamMemberType.valueOf(m.get("Type").getAsString()), m.get("TeamNick").getAsString()));
                accounts.add(account);
            }
            List<TeamMember> gone = new ArrayList<>();
            for (TeamMember old : teams.queryMemberListBlock(tid)) {
                if (!accounts.contains(old.getAccount())) gone.add(old);
            }
            if (!gone.isEmpty()) teams.removeMembers(gone);
            teams.saveMembers(now);
            teams.saveTeam(new Team(tid, g.get("Name").getAsString(), g.get("Icon").getAsString(), g.get("Creator").getAsString()));
        }
    }

    private static List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(SeedSession.table(table)).getAsJsonObject().getAsJsonArray("Rows")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
