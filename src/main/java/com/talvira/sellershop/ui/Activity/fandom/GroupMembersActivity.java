/*
 * Shows the members of one NIM team in a five-column grid and keeps the grid current. onCreate
 * reads the team id, builds the lists and the adapter, fetches the member list once, and registers
 * a team-member observer that onDestroy unregisters. The TeamMember list members and the bean list
 * shown by the adapter are kept in the same sorted order. As a result, a grid position, an index
 * in members and an index in the bean list all refer to the same person. Tapping a member opens a
 * private chat unless that member is the current user.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.GroupMembersAdapter;
import com.talvira.sellershop.bean.GroupMembersBean;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMembersActivity extends BaseSSActivity {


    private static final String TAG = GroupMembersActivity.class.getSimpleName();
    /**
     * Extra key under which openActivity stores the team id and receiverIntent reads it back.
     */
    private static final String GROUP_TID = "tid";
    private String tid;
    private GroupMembersAdapter groupMembersAdapter;
    private List<GroupMembersBean> groupMembersBeanList;
    private RecyclerView rlv_person;
    private TextView tv_group_count;
    private List<TeamMember> members = new ArrayList<>();


    public static void openActivity(Context mContext, String tid) {
        mContext.startActivity(new Intent(mContext, GroupMembersActivity.class)
                .putExtra(GROUP_TID, tid));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_members);
        // The team id must be read before requestGroupMembers and the observer use it to pick the
        // team. initDataList must run before initView because the adapter is created over
        // groupMembersBeanList.
        receiverIntent();
        initDataList();
        // initView must come before initEvent, which attaches the click listener to the adapter
        // built here.
        initView();
        initEvent();
        requestGroupMembers();
        registerObservers(true);
    }

    private void initDataList() {
        groupMembersBeanList = new ArrayList<>();
        members = new ArrayList<>();
    }

    private void receiverIntent() {
        tid = getIntent().getStringExtra(GROUP_TID);
    }

    @Override
    protected void initEvent() {
        groupMembersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into members. This holds because the
                // adapter's beans are built from members in the same order. Tapping your own cell
                // only shows a toast.
                if (!members.get(position).getAccount().equals(NimUIKit.getAccount())) {
                    NimThirdCaller.openSingleChat(GroupMembersActivity.this, 1, members.get(position).getAccount());
                } else {
                    ToastUtil.showShortToast(GroupMembersActivity.this, "你不能和自己私聊");
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void requestGroupMembers() {   //查询群成员方法
        NimUIKit.getTeamProvider().fetchTeamMemberList(tid, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                // A failed, null or empty result is ignored, so the grid stays as it was.
                if (success && result != null && !result.isEmpty()) {
                    updateTeamMember(result, true);
                }

            }
        });
    }

    /**
     * Merges incoming members into members, then rebuilds the whole bean list and the count. With
     * reload true the old data is dropped first. Otherwise members are matched by account and only
     * unseen accounts are appended. For example, with A and B shown and B, C passed in, only C is
     * added, the three are sorted, and the header reads 3.
     */
    private void updateTeamMember(List<TeamMember> members, boolean reload) {
        if (members == null || members.isEmpty()) {
            return;
        }
        if (reload) {
            this.members.clear();
            groupMembersBeanList.clear();
        }
        if (this.members.isEmpty()) {
            this.members.addAll(members);
        } else {
            for (TeamMember newMember : members) {
                boolean found = false;
                for (TeamMember oldMember : this.members) {
                    if (oldMember.getAccount().equals((newMember.getAccount()))) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    this.members.add(newMember);
                }
            }
        }
        // Sorting before the beans are built fixes the shared order that click handling and
        // removeMember rely on.
        Collections.sort(this.members, TeamHelper.teamMemberComparator);


        // the bean list mirrors this.members in the same order
        groupMembersBeanList.clear();
        int length = this.members.size();
        UserInfo info;
        for (int i = 0; i < length; i++) {
            // When no user info is available for the account, the avatar is left null while the
            // name and account are still set.
            info = NimUIKit.getUserInfoProvider().getUserInfo(this.members.get(i).getAccount());
            GroupMembersBean bean = new GroupMembersBean();
            groupMembersBeanList.add(bean.setName(TeamHelper.getDisplayNameWithoutMe(tid, this.members.get(i).getAccount())).setImg(info == null ? null : info.getAvatar()).setAccount(this.members.get(i).getAccount()));
        }
        groupMembersAdapter.setNewData(groupMembersBeanList);
        int a = groupMembersBeanList.size();
        // The header count is the number of beans, which equals the number of merged members.
        tv_group_count.setText(String.format("群成员（%d）", a));
    }


    private void initView() {
        initTitleToolbar();
        tv_group_count = findViewById(R.id.tv_group_count);
        rlv_person = findViewById(R.id.rlv_person);
        rlv_person.setLayoutManager(new GridLayoutManager(GroupMembersActivity.this, 5));
        groupMembersAdapter = new GroupMembersAdapter(R.layout.item_group_members_person, groupMembersBeanList);
        rlv_person.setAdapter(groupMembersAdapter);

    }

    private void initTitleToolbar() {
        TitleToolbar ttb = findViewById(R.id.ttb_group_member);
        ttb.setLeftIcon(R.mipmap.bs_back_arrow);
    }

    private void registerObservers(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberObserver, register);
    }

    /**
     * Receives member changes for every team, so each callback filters by tid first.
     */
    TeamMemberDataChangedObserver teamMemberObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> teamMembers) {
            List<TeamMember> teamOnly = new ArrayList<>();
            for (TeamMember teamMember : teamMembers) {
                if (!teamMember.getTid().equals(tid)) {
                    continue;
                }
                teamOnly.add(teamMember);
                for (TeamMember member : members) {
                    if (teamMember.getAccount().equals(member.getAccount())) {
                        //set新成员属性 无ID
                        members.set(members.indexOf(member), teamMember);
                        break;
                    }
                }
            }
            // Accounts in teamOnly that are not yet known are appended, then the full list is
            // re-sorted and redrawn.
            updateTeamMember(teamOnly, false);

        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {
            removeMember(members);
        }
    };

    // 根据id删数据

    private void removeMember(List<TeamMember> removeMembers) {
        // An empty list returns before the header and adapter are touched.
        if (removeMembers.isEmpty()) {
            return;
        }

        for (TeamMember teamMember : removeMembers) {
            // Removals from other teams are skipped.
            if (!teamMember.getTid().equals(tid)) {
                continue;
            }
            // Removes by account at the same index from both lists, which stays correct only
            // because the bean list mirrors members. The size check avoids removing past the end
            // of the bean list. No re-sort is needed, since removing an entry keeps the remaining
            // order.
            for (int i = 0; i < members.size(); i++) {
                if (teamMember.getAccount().equals(members.get(i).getAccount())) {
                    members.remove(i);
                    if (i < groupMembersBeanList.size()) {
                        groupMembersBeanList.remove(i);
                    }
                    break;
                }
            }
        }
        int c = groupMembersBeanList.size();
        tv_group_count.setText(String.format("群成员（%d）", c));
        groupMembersAdapter.setNewData(groupMembersBeanList);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observer registered in onCreate, so it stops receiving team changes once
        // this activity is destroyed.
        registerObservers(false);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; member data comes straight from the NIM UIKit providers.
        return null;
    }
}
