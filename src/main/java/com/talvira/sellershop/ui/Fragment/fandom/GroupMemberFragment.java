/*
 * Shows a chat group's summary for the current user: the group name, the member count, the first
 * five members in a one-row grid, the user's own group nickname, and entry points to member
 * management and statistics screens. init reads the group id from the arguments, fills the header
 * from the cached team, fetches the member list and registers team and member observers. The fetch
 * and the observers both feed addTeamMembers and removeMember, which keep members, memberAccounts
 * and managerList in step, then rebuild the grid. The user's owner or manager role, derived there,
 * gates the nickname and remove-member screens. Once the group reports the user removed, every
 * navigation is blocked with a toast.
 */
package com.talvira.sellershop.ui.Fragment.fandom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.team.adapter.TeamMemberAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.GroupMemberAdapter;
import com.talvira.sellershop.ui.Activity.fandom.DeleteGroupMembersActivity;
import com.talvira.sellershop.ui.Activity.fandom.FanCostRecordListActivity;
import com.talvira.sellershop.ui.Activity.fandom.GoodsSaleActivity;
import com.talvira.sellershop.ui.Activity.fandom.GroupBuyStatisticsActivity;
import com.talvira.sellershop.ui.Activity.fandom.GroupMainActivity;
import com.talvira.sellershop.ui.Activity.fandom.GroupMemberActivityEnlivenActivity;
import com.talvira.sellershop.ui.Activity.fandom.GroupMembersActivity;
import com.talvira.sellershop.ui.Activity.fandom.LeaderBoardActivity;
import com.talvira.sellershop.ui.Activity.fandom.MyGroupNickNameActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMemberFragment extends DelayLoadFragment implements BaseMultiPageAdapter.NextPageListener {

    private final      String                 TAG                        = GroupMemberFragment.class.getSimpleName();
    /**
     * Argument key for the group id. newInstance writes the same value as a literal, and
     * createArgs uses it for the statistics screens.
     */
    public static final String                key_group_id               = "groupId";
    private            String                 teamId;
    private            Team                   team;
    private            TextView               tv_group_name;
    private            LinearLayout           ll_my_group_name;
    private            TextView               tv_my_group_nickname;
    private            TextView               tv_member_count;
    private            RelativeLayout         rl_group_member;
    private            RecyclerView           recycler_view;
    private            LinearLayout           ll_remove_group_member;
    private            GroupMemberAdapter     groupMemberAdapter;
    /**
     * Only onRemoveTeam sets this here, and each click handler checks it before doing anything
     * else.
     */
    private            int                    observerType;// 1: 已被移出群
    private            LinearLayout           ll_member;
    private            String                 personId;
    /**
     * onActivityResult reads the nickname only when both this request code and
     * MyGroupNickName_RESULT_CODE match.
     */
    public static final int                    MyGroupNickName_REQUEST_CODE      = 0x1111;
    public static final int                    MyGroupNickName_RESULT_CODE       = 0X2111;
    public static final int                    DeleteGroupMembers_REQUEST_CODE   = 0x1112;
    public static final int                    DeleteGroupMembers_RESULT_CODE    = 0X2112;


    // 群解散或群成员被踢出通知监听
    TeamDataChangedObserver     teamDataObserver   = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            // Stops at the first team with our id, refreshes the header, then rebuilds the grid
            // from the accounts already held.
            for (Team t : teams) {
                if (t.getId().equals(teamId)) {
                    updateTeamInfo(t);
                    updateTeamMemberDataSource();
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            // Only records the removal; the screen stays open and later clicks show the removed
            // toast.
            if (team.getId().equals(teamId)) {
                observerType = 1;
            }
        }
    };
    // 群成员信息监听
    TeamMemberDataChangedObserver teamMemberObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> teamMember) {
            List<TeamMember> ours = new ArrayList<>();
            for (TeamMember member : teamMember) {
                // teamId is never null here, because the observers are registered only after init
                // checks it is non-empty.
                if (!teamId.equals(member.getTid())) continue;
                ours.add(member);
                // Replaces the stored entry for the same account in place, so its sorted position
                // and list size stay unchanged.
                for (TeamMember m : members) {
                    if (member.getAccount().equals(m.getAccount())) {
                        int i = members.indexOf(m);
                        members.set(i, member);
                        break;
                    }
                }
            }
            // Passes false so the list is merged, not replaced. Accounts already in memberAccounts
            // are skipped because they were updated above, and only new accounts are appended
            // before the re-sort.
            addTeamMembers(ours, false);
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
            for (TeamMember m : member) {
                if (teamId.equals(m.getTid())) {
                    // Each removed account of this group is dropped from the lists and the grid
                    // one at a time.
                    removeMember(m.getAccount());
                }
            }
        }
    };
    private            boolean                isSelfAdmin                = false;// 是否群主
    private            boolean                isSelfManager              = false;// 是否管理员
    private            List<TeamMember>       members                    = new ArrayList<>();
    private            List<String>           memberAccounts             = new ArrayList<>();
    private            List<String>           managerList                = new ArrayList<>();
    private static final String EXTRA_ID                           = "EXTRA_ID";
    private            List<TeamMemberAdapter.TeamMemberItem>   dataSource                 = new ArrayList<>();
    private            String                 creator;
    /**
     * Used both as the grid's span count and as the cap on preview items, so the preview is a
     * single row of five.
     */
    private static final int TEAM_MEMBERS_SHOW_LIMIT = 5;

    public static GroupMemberFragment newInstance(String groupId) {
        GroupMemberFragment GroupMemberFragment = new GroupMemberFragment();
        Bundle              args                = new Bundle();
        // Uses the same value as key_group_id, which init reads back.
        args.putString("groupId", groupId);
        GroupMemberFragment.setArguments(args);
        return GroupMemberFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_group_member;
    }

    @Override
    public void delayLoadData() {
    }

    @Override
    public void init(Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            teamId = arguments.getString("groupId");
        }
        findViewById();
        setOnClick();
        // Span count equals the preview cap, so all shown members fit one row.
        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), TEAM_MEMBERS_SHOW_LIMIT));
        groupMemberAdapter = (GroupMemberAdapter) new GroupMemberAdapter(R.layout.item_group_member)
                .init(createEmpty(), this);
        recycler_view.setAdapter(groupMemberAdapter);
        groupMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (observerType == 1) {
                ToastUtil.showShortToast(getActivity(), getString(R.string.you_have_been_removed_from_the_group));
                return;
            }
            TeamMemberAdapter.TeamMemberItem teamMemberItem = groupMemberAdapter.getItem(position);
            if (teamMemberItem != null) {
                // The position indexes the adapter data. The current user's own entry and entries
                // without an account take the toast branch.
                if (!TextUtils.isEmpty(teamMemberItem.getAccount()) &&
                        !teamMemberItem.getAccount().equals(NimUIKit.getAccount())) {
                    NimThirdCaller.openSingleChat(getActivity(), 1,
                            teamMemberItem.getAccount());
                } else {
                    ToastUtil.showShortToast(getContext(), "你不能和自己私聊");
                }
            }
        });

        recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openGroupMembersActivity();
                }
                // Returning false leaves the event to the normal touch handling after the members
                // screen is opened.
                return false;
            }
        });
        // Without a group id nothing is loaded and no observers are registered, so the grid stays
        // empty.
        if (!TextUtils.isEmpty(teamId)) {
            loadTeamInfo();
            requestMembers();
            registerObservers(true);
        }

        // Each of the five statistics screens gets the same bundle holding only the group id.
        findViewById(R.id.group_member_fan_buy_data_tv).setOnClickListener(view -> ActivityUtils.openActivity
                (getActivity(), GroupBuyStatisticsActivity.class, createArgs()));
        findViewById(R.id.group_member_fan_goods_sale_tv).setOnClickListener(view -> ActivityUtils.openActivity
                (getActivity(), GoodsSaleActivity.class, createArgs()));
        findViewById(R.id.group_member_fan_cost_data_record_tv).setOnClickListener(view -> ActivityUtils
                .openActivity(getActivity(), FanCostRecordListActivity.class, createArgs()));
        findViewById(R.id.group_member_fan_cost_data_leader_board_tv).setOnClickListener(view -> ActivityUtils
                .openActivity(getActivity(), LeaderBoardActivity.class, createArgs()));
        findViewById(R.id.group_member_fan_activity_tv).setOnClickListener(view -> ActivityUtils.openActivity
                (getActivity(), GroupMemberActivityEnlivenActivity.class, createArgs()));
    }

    private Bundle createArgs() {
        Bundle bundle = new Bundle();
        bundle.putString(key_group_id, teamId);
        return bundle;
    }

    private void registerObservers(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
    }

    /**
     * Called by the member observer for each removed account. It keeps the three collections and
     * the adapter data in step.
     */
    private void removeMember(String member) {
        if (TextUtils.isEmpty(member)) {
            return;
        }
        memberAccounts.remove(member);
        for (TeamMember m : members) {
            // The break is needed, because removing and then continuing a for-each over the same
            // list would throw ConcurrentModificationException.
            if (m.getAccount().equals(member)) {
                members.remove(m);
                break;
            }
        }
        // The count comes from members.size(); with seven members and one removed, the label reads
        // 群成员(6).
        tv_member_count.setText(String.format("群成员(%d)", members.size()));
        List<TeamMemberAdapter.TeamMemberItem> data = groupMemberAdapter.getData();
        for (TeamMemberAdapter.TeamMemberItem item : data) {
            if (item.getAccount() != null && item.getAccount().equals(member)) {
                // Edits the adapter's own data list directly, so notifyDataSetChanged below is
                // what redraws the grid.
                data.remove(item);
                break;
            }
        }
        groupMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same two calls used to register.
        registerObservers(false);
    }


    private void refreshRV() {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {

            }
        });
    }

    @Override
    public void nextPage(int page) {
    }

    @Override
    public void refreshData() {
    }

    private void updateTeamInfo(final Team team) {
        this.team = team;
        if (this.team == null) {
            // A null team means the group is gone, so the host activity is finished.
            GroupMainActivity groupDetailsActivity = (GroupMainActivity) getBindActivity();
            if (groupDetailsActivity != null)
                groupDetailsActivity.finish();
            return;
        }
        creator = this.team.getCreator();
        // Sets the owner flag but never clears it. addTeamMembers later resets it and recomputes
        // it from member types.
        if (creator.equals(NimUIKit.getAccount())) {
            isSelfAdmin = true;
        }
        // The SDK's member count shows first; updateTeamMemberDataSource overwrites it with the
        // count of loaded accounts.
        tv_member_count.setText(String.format("群成员(%d)", this.team.getMemberCount()));
        tv_group_name.setText(this.team.getName());
    }

    private void requestMembers() {
        Log.i(TAG, teamId);
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                // A failed or empty fetch leaves the current lists and grid untouched.
                if (success && (result != null) && !result.isEmpty()) {
                    updateTeamMember(result);
                }
            }
        });
    }

    /**
     * Sets the user's own nickname first, then replaces the whole member list because createMember
     * is true.
     */
    private void updateTeamMember(List<TeamMember> members) {
        if (members != null && members.isEmpty())
            return;
        updateTeamBusinessCard(members);
        addTeamMembers(members, true);
    }

    /**
     * Returns the live list that the observers keep changing.
     */
    public List<TeamMember> getMembers() {
        return members;
    }

    /**
     * Null entries are skipped, and the loop stops at the first account match.
     */
    public boolean isInGroup(String account) {
        boolean isInGroup = false;
        for (TeamMember member : members) {
            if (member == null) continue;
            isInGroup = account.equals(member.getAccount());
            if (isInGroup) break;
        }
        return isInGroup;
    }

    /**
     * When createMember is true the incoming list replaces the stored one. When false, only
     * accounts not yet known are appended. A null or empty list changes nothing, not even the role
     * flags.
     */
    private void addTeamMembers(List<TeamMember> members, boolean createMember) {
        if (members != null && !members.isEmpty()) {
            // Both flags are reset, so the role always comes from this sorted list. For example,
            // with owner A, manager B and the user as an ordinary member, managerList is [B] and
            // both flags end up false.
            isSelfManager = false;
            isSelfAdmin = false;
            if (createMember) {
                this.members.clear();
                memberAccounts.clear();
            }
            // add or update
            if (this.members.isEmpty()) {
                this.members.addAll(members);
            } else {
                for (TeamMember member : members) {
                    if (!memberAccounts.contains(member.getAccount())) {
                        this.members.add(member);
                    }
                }
            }
            // memberAccounts is rebuilt after sorting, so its order is the grid order.
            Collections.sort(this.members, TeamHelper.teamMemberComparator);
            memberAccounts.clear();
            managerList.clear();
            for (TeamMember m : this.members) {
                if (m == null) continue;
                if (m.getType() == TeamMemberType.Manager) {
                    managerList.add(m.getAccount());
                }
                if (m.getAccount().equals(NimUIKit.getAccount())) {
                    if (m.getType() == TeamMemberType.Manager) {
                        isSelfManager = true;
                    } else if (m.getType() == TeamMemberType.Owner) {
                        isSelfAdmin = true;
                        // An Owner entry for the user also fixes creator, which getIdentity
                        // compares against.
                        creator = NimUIKit.getAccount();
                    }
                }
                memberAccounts.add(m.getAccount());
            }
            updateTeamMemberDataSource();
        }
    }

    /**
     * Builds preview items from the first five accounts, but i counts every account. With eight
     * accounts the grid shows five items and the label reads 群成员(8).
     */
    private void updateTeamMemberDataSource() {
        dataSource.clear();
        int i = 0;
        for (String account : memberAccounts) {
            if (i < TEAM_MEMBERS_SHOW_LIMIT) {
                // getIdentity needs creator set, either by updateTeamInfo or by an Owner entry in
                // addTeamMembers.
                String identity = getIdentity(account);
                dataSource.add(new TeamMemberAdapter.TeamMemberItem(TeamMemberAdapter.TeamMemberItemTag.NORMAL, teamId,
                        account, identity));
            }
            i++;
        }

        groupMemberAdapter.setNewData(dataSource);
        tv_member_count.setText(String.format("群成员(%d)", i));
    }

    /**
     * Owner is checked before manager, so the creator is labelled owner even if listed as a
     * manager. Ordinary members get null.
     */
    private String getIdentity(String account) {
        String identity = null;
        if (creator.equals(account)) {
            identity = "owner";
        } else if (managerList.contains(account)) {
            identity = "admin";
        }
        return identity;
    }

    /**
     * Falls back to the display name when the user has no group nickname. If the user is not in
     * the list, the label is cleared to "" and personId keeps its old value.
     */
    private void updateTeamBusinessCard(List<TeamMember> members) {
        String businessCard = "";
        for (TeamMember member : members) {
            if (member != null && member.getAccount().equals(NimUIKit.getAccount())) {
                businessCard = member.getTeamNick();
                if (TextUtils.isEmpty(businessCard)) {
                    businessCard = TeamHelper.getDisplayNameWithoutMe(teamId, member.getAccount());
                }
                personId = member.getAccount();
                break;
            }
        }
        tv_my_group_nickname.setText(businessCard);
    }

    private void loadTeamInfo() {
        // Reads the locally cached team; when it is absent the header stays blank until
        // onUpdateTeams delivers the team.
        Team team = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (team != null) {
            updateTeamInfo(team);
        }
    }


    private void setOnClick() {
        // The member row and the member area both open the full member list.
        ll_member.setOnClickListener(v -> openGroupMembersActivity());
        rl_group_member.setOnClickListener(v -> openGroupMembersActivity());
        ll_remove_group_member.setOnClickListener(v -> openDeleteGroupMembersActivity());
        ll_my_group_name.setOnClickListener(v -> openMyGroupNickNameActivity());
    }

    private void openMyGroupNickNameActivity() {
        if (observerType == 1) {
            ToastUtil.showShortToast(getActivity(), getString(R.string.you_have_been_removed_from_the_group));
            return;
        }
        // Only owners or managers get past this check; others see the no-permission toast.
        if (!isSelfAdmin && !isSelfManager) {
            ToastUtil.showShortToast(getActivity(), getString(R.string.no_permission_only_creators_or_managers_can_remove_group_members));
        } else {
            // Passing the fragment routes the result to this fragment's onActivityResult, which
            // updates the nickname label.
            MyGroupNickNameActivity.openActivity(this, tv_my_group_nickname.getText().toString().trim(), teamId, personId);
        }
    }

    private void openGroupMembersActivity() {
        if (observerType == 1) {
            ToastUtil.showShortToast(getActivity(), getString(R.string.you_have_been_removed_from_the_group));
            return;
        }
        if (!TextUtils.isEmpty(teamId)) {
            // Opening the member list needs no role, only the group id.
            GroupMembersActivity.openActivity(getActivity(), teamId);
        }
    }

    private void openDeleteGroupMembersActivity() {
        if (observerType == 1) {
            ToastUtil.showShortToast(getActivity(), getString(R.string.you_have_been_removed_from_the_group));
            return;
        }
        if (!isSelfAdmin && !isSelfManager) {
            ToastUtil.showShortToast(getActivity(), getString(R.string.no_permission_only_creators_or_managers_can_remove_group_members));
        } else {
            if (!TextUtils.isEmpty(teamId)) {
                // Passing the fragment lets the delete screen report back to this fragment.
                DeleteGroupMembersActivity.openActivity(this, teamId);
            }
        }
    }


    private void findViewById() {
        ll_member = findViewById(R.id.ll_member);
        tv_member_count = findViewById(R.id.tv_member_count);
        rl_group_member = findViewById(R.id.rl_group_member);
        recycler_view = findViewById(R.id.recycler_view);
        ll_remove_group_member = findViewById(R.id.ll_remove_group_member);
        tv_group_name = findViewById(R.id.tv_group_name);
        ll_my_group_name = findViewById(R.id.ll_my_group_name);
        tv_my_group_nickname = findViewById(R.id.tv_my_group_nickname);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MyGroupNickName_REQUEST_CODE && resultCode == MyGroupNickName_RESULT_CODE) {
            // Assumes the returned intent is present whenever the result code matches.
            tv_my_group_nickname.setText(data.getStringExtra("nickName"));
        }
    }

    /**
     * Inflated once in init and given to the adapter as its empty-state view.
     */
    private View createEmpty() {
        View    inflate      = View.inflate(getActivity(), R.layout.item_empty_story, null);
        TextView content     = inflate.findViewById(R.id.empty_content_tv);
        ImageView imageView = inflate.findViewById(R.id.empty_content_iv);
        imageView.setImageResource(R.mipmap.empty_no_data);
        content.setText("暂无数据");
        return inflate;
    }
}
