/*
 * Hosts a fan group's three-tab screen (dynamics, group chat, members) in a ViewPager kept in step
 * with an XTabLayout. onCreate reads the team id from the intent, builds the tabs and their
 * red-dot badges, loads the team from the NIM team provider, and then registers team and
 * recent-contact observers; onDestroy unregisters them through the same method. Team updates all
 * pass through updateTeamInfo, which stores the team, sets the toolbar title and writes the member
 * count into the third tab's title. The chat fragment's helper also receives activity results and
 * back presses, and returning from ReleaseDynamicsActivity brings the dynamics tab forward.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.Util.ViewHelper;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.base.baselibrary.fragment.DelayLoadFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.thirdcaller.NimThirdCaller;
import com.netease.nim.uikit.thirdcaller.session.CustomGroupChatFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.StatisticsGoodsNumBen;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.ui.Activity.commoditymanagement.SortManagerActivity;
import com.talvira.sellershop.ui.Fragment.fandom.GroupDynamicFragment;
import com.talvira.sellershop.ui.Fragment.fandom.GroupMemberFragment;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.tablayout.BadgeView;
import com.talvira.sellershop.view.tablayout.XTabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GroupMainActivity extends BaseSSActivity  {

    private static final String TAG = SortManagerActivity.class.getSimpleName();


    /**
     * Intent extra key: createArg stores the team id under it and receiverArg reads it back.
     */
    public static final String key_group_id = "groupId";
    /**
     * Red dot on the chat tab (index 1). It is created in initView only when that tab has a view;
     * the chat listener shows it and the page listener hides it.
     */
    private BadgeView groupChatRedDotBadgeView;

    private BadgeView groupDynamicRedDotBadgeView;
    private XTabLayout tabLayout;
    private GroupMemberFragment groupMemberFragment;

    /**
     * 会话窗口的定制扩展类
     */
    private CustomGroupChatFragment.Helper helper;

    private ViewPager viewPager;
    private GroupFragmentPagerAdapter groupFragmentPagerAdapter;
    /**
     * Set to 1 by teamDataObserver.onRemoveTeam when the removed team's id equals teamId.
     */
    private int observerType;
    private TitleToolbar titleToolbar;
    /**
     * Taken from the launch intent; it can be null when the extra is absent, and initData then
     * skips loading.
     */
    private String teamId;
    public static Intent createArg(Context context, String teamid) {
        return new Intent(context, GroupMainActivity.class).putExtra(key_group_id,teamid);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: receiverArg must run before initView, which passes teamId to the chat and
        // member fragments. initView must run before initData, because updateTeamInfo writes to
        // titleToolbar and the pager adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_main);
        receiverArg();
        initStatusBar();
        initView();//init会放在view后面
        initEvent();
        initData();
        registerObservers(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes false so that the three observers registered in onCreate are removed.
        registerObservers(false);
    }

    /**
     * 注册群信息、群成员更新监听
     */
    private void registerObservers(boolean register) {
        // One boolean drives all three registrations, so the same method both subscribes (true)
        // and unsubscribes (false) the identical observer instances.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        //监听群数据变化 群名称、群头像信息
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        //监听群成员变化
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);

        service.observeRecentContact(messageObserver, register);
    }


    /**
     * Matches against the stored team field rather than teamId, so it has no effect until
     * updateTeamInfo has set team.
     */
    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {

        @Override
        public void onUpdateTeams(List<Team> teams) {

            if (team == null) {
                return;

            }

            // Only the first team whose id matches is applied; the break skips the rest of the
            // list.
            for (Team t : teams) {
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t);
                    break;
                }

            }

        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null) {
                return;
            }

            // The removed Team is passed to updateTeamInfo, which refreshes the title and the
            // member count from that object.
            if (GroupMainActivity.this.team != null && team.getId().equals(GroupMainActivity.this.team.getId())) {
                updateTeamInfo(team);
            }

        }
    };

    /**
     * Uses the list's size as the member count for the third tab title, then asks the pager to
     * redraw its titles.
     */
    private void updateTeamMemberDataSource (List<Team> list){
        int memberCount = list.size();

        if (groupFragmentPagerAdapter != null){
            groupFragmentPagerAdapter.setmArrTitleCountIndex2(memberCount);
            groupFragmentPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The last Team given to updateTeamInfo; it stays null until loadTeamInfo or an observer
     * supplies one.
     */
    private Team team;
    /**
     * 监听群信息更新
     */
    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {

        @Override
        public void onUpdateTeams(List<Team> teams) {
            // Matches by teamId, so it works even before the team field is set.
            for (Team t : teams) {
                if (t.getId().equals(teamId)) {

                    updateTeamInfo(t);
                    break;

                }

            }

        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team.getId().equals(teamId)) {
                observerType = 1;
            }
        }
    };

    /**
     * 消息收发观察者
     */
    Observer<List<RecentContact>> messageObserver =
            new Observer<List<RecentContact>>() {
                @Override
                public void onEvent(List<RecentContact> messages) {
                    onRecentContactChanged(messages);
                }
            };

    /**
     * For each changed contact, the entry with the same contact id and session type is removed,
     * and the contact is re-added only if it is a team session. As a result, items holds at most
     * one entry per contact and session type, and the most recently changed contact sits at the
     * end.
     */
    private void onRecentContactChanged(List<RecentContact> recentContacts) {

        for (RecentContact r : recentContacts) {
            int index = -1;
            for (int i = 0; i < items.size(); i++) {
                if (r.getContactId().equals(items.get(i).getContactId())
                        && r.getSessionType() == items.get(i).getSessionType()) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                items.remove(index);
            }
            if (r.getSessionType() == SessionTypeEnum.Team) {
                items.add(r);
            }
        }

        refreshMessages(true);

    }

    private List<RecentContact> items = new ArrayList<>();

    private void refreshMessages(boolean unreadChanged) {
        if (unreadChanged) {

            // 累加每个最近联系人的未读数

            int unreadNum = 0;
            for (RecentContact r : items) {
                unreadNum += r.getUnreadCount();
            }
        }
    }

    /**
     * Set to true in updateTeamInfo when the team's creator equals the logged-in NIM account;
     * nothing here sets it back to false.
     */
    private boolean isSelfAdmin = false;
    private String creator;
    @Override
    protected void initData() {
        super.initData();
        // A null or empty teamId skips the team load, so the title and member count keep their
        // defaults.
        if (!TextUtils.isEmpty(teamId)){
            loadTeamInfo();
        }
    }

    /**
     * Posts IsMenu=0 through OkGoUtil, with the loading indicator shown from start until onFinish.
     * A status other than 1 shows the server's error message, and a request failure shows
     * errorMsg.
     */
    private void StatisticsGoodsNum(final Context context) {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("IsMenu", "0");
        //请求结果

        OkGoUtil.doPost(TAG, "http://user.shop-api.example/api/Goods/StatisticsGoodsNum", map, new MainPageListener<BaseData<BaseMessage<StatisticsGoodsNumBen>>>() {
            @Override
            public void success(BaseData<BaseMessage<StatisticsGoodsNumBen>> result) {
                // Returns silently when the data or its business payload is missing, before the
                // status is checked, so no toast appears in that case.
                if (result.getData() == null||result.getData().getBusinessData() == null) {
                    return;
                }
                if (result.getData().getStatus() == 1) {
                    StatisticsGoodsNumBen businessData = result.getData().getBusinessData();
                    int startSaleCount = businessData.getStartSaleCount();
                    int stopSaleCount = businessData.getStopSaleCount();
                    if (businessData != null) {
                        int[] mArrTitleCount = new int[2];
                        mArrTitleCount[0] = startSaleCount;
                        mArrTitleCount[1] = stopSaleCount;
                        //赌概率
                        Random random = new Random();
                        boolean showDynamicRedDot = random.nextBoolean();
                        boolean showChatRedDot = new Random().nextBoolean();
                        int total = Utils.getRandomInt(1, 200);
                        String teamname = "xxx粉丝群";
                        titleToolbar.setTitle(Utils.isEmpty(teamname)+"("+total+")");
                        // Each badge's show or hide is called only when its visibility actually
                        // changes.
                        if (groupDynamicRedDotBadgeView != null){
                            if (showDynamicRedDot){
                                if (!groupDynamicRedDotBadgeView.isShown()){
                                    groupDynamicRedDotBadgeView.show();
                                }
                            }else{
                                 if (groupDynamicRedDotBadgeView.isShown()){
                                     groupDynamicRedDotBadgeView.hide();
                                 }
                            }
                        }
                        if (groupChatRedDotBadgeView != null){
                            if (showChatRedDot){
                                if (!groupChatRedDotBadgeView.isShown()){
                                    groupChatRedDotBadgeView.show();
                                }
                            }else{
                                if (groupChatRedDotBadgeView.isShown()){
                                    groupChatRedDotBadgeView.hide();
                                }
                            }
                        }

                        // Writes the value into the third tab's count slot and redraws the titles.
                        if (groupFragmentPagerAdapter != null){
                            groupFragmentPagerAdapter.setmArrTitleCountIndex2(total);
                            groupFragmentPagerAdapter.notifyDataSetChanged();
                        }
                    }
                } else {

                    ToastUtil.showShortToast(context, result.getData().getErrorMessage());
                }


            }

            @Override
            public void error(String errorMsg) {
                ToastUtil.showShortToast(context, errorMsg);

            }

            @Override
            public void start() {
                onShowLoading(LoadingType.DEFAULT_LOADING);
            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });

    }


    /**
     * team data prepared
     */

    private void loadTeamInfo() {

        // Reads the team from the NIM team provider. If it is not found, a toast is shown and the
        // screen stays open, unlike updateTeamInfo(null), which finishes the activity.
        Team t = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (t != null) {

            updateTeamInfo(t);
        } else {
            ToastUtil.showShortToast(this, "群信息不存在");
        }

    }

    /**
     * A null team shows a toast and closes the screen. Otherwise the creator and admin flag are
     * recorded, the toolbar shows the team name (or an empty title when the name is empty), and
     * the member count goes to tab index 2. For example, 25 members append "(25)" to that tab's
     * title.
     */
    private void updateTeamInfo(Team t) {
        team = t;
        if (team == null) {
            ToastUtil.showShortToast(GroupMainActivity.this, getString(R.string.team_not_exist));
            finish();
            return;

        }

        creator = team.getCreator();
        if (creator.equals(NimUIKit.getAccount())) {
            isSelfAdmin = true;

        }

        if (team == null) {
            return;
        }

        //群信息展示
        int number = team.getMemberCount();
        titleToolbar.setTitle(!TextUtils.isEmpty(team.getName())?team.getName():"");
        if (groupFragmentPagerAdapter != null){
            groupFragmentPagerAdapter.setmArrTitleCountIndex2(number);
            groupFragmentPagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A missing intent leaves teamId null.
     */
    private void receiverArg(){
        Intent intent = getIntent();
        if (intent != null){
            teamId = intent.getStringExtra(key_group_id);
        }
    }

    public String getTeamId() {
        return teamId;
    }

    /**
     * Page order is 0 dynamics, 1 chat, 2 members. onActivityResult, the badge setup, the page
     * listener and the adapter's position-2 count all rely on these indexes.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //titleToolBar
    private void initTitleToolBar(){
         titleToolbar = findViewById(R.id.ttb);

        titleToolbar.setLeftIcon(R.mipmap.bs_back_arrow);

        titleToolbar.setRightIcon(getResources().getDrawable(R.mipmap.fsq_edit));
        // Opens ReleaseDynamicsActivity for a result; onActivityResult handles its return.
        titleToolbar.setOnRightIconClickListener(() -> {
            //打开发布动态
            ReleaseDynamicsActivity.openActivityForResult(this);
        });
    }
    @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to the chat helper first, before the release-dynamics check; helper is
        // assigned in initView, which runs in onCreate.
        helper.handleActivityResult(requestCode, resultCode, intent);
        // For request ReleaseDynamicsActivity.requestCode with its resultCode, the dynamic tab (index 0) is brought forward.
        // refreshData is called directly only when that tab is already current.
        if (requestCode == ReleaseDynamicsActivity.requestCode && resultCode == ReleaseDynamicsActivity.resultCode){
            if (viewPager != null){
                if (viewPager.getCurrentItem() != 0){
                    viewPager.setCurrentItem(0);
                }else{
                    if (fragments != null && fragments.size() > 0){
                        Fragment fragment = fragments.get(0);
                        if (fragment instanceof GroupDynamicFragment){
                            ((GroupDynamicFragment) fragment).refreshData();
                        }
                    }
                }
            }

          }
    }

    /**
     * Delegates to the member fragment; returns false if that fragment is not yet created.
     */
    public boolean isInGroup(String uid){
        if (groupMemberFragment != null){
            return groupMemberFragment.isInGroup(uid);
        }
        return false;
    }

    /**
     * 初始化控件
     */
    private void initView() {
        initTitleToolBar();
        viewPager = findViewById(R.id.vp);
        // With three pages, a limit of 2 keeps all of them attached whichever page is current.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = findViewById(R.id.tablayout);
        GroupDynamicFragment groupDynamicFragment = GroupDynamicFragment.newInstance();
        fragments.add(groupDynamicFragment);

        final CustomGroupChatFragment groupFragment = NimThirdCaller.createGroupSessionFragment(1, teamId);

        // When the chat fragment reports an event, the chat dot is shown only if the chat tab is
        // not current and the dot is not already visible.
        groupFragment.setListener(eventAction -> {
            if (viewPager.getCurrentItem() == 1 || groupChatRedDotBadgeView.isShown()){
                return;
            }

            groupChatRedDotBadgeView.show();
        });

        // This helper is used later by onActivityResult and onBackPressed.
        helper = groupFragment.getHelper();
        fragments.add(groupFragment);


        groupMemberFragment = GroupMemberFragment.newInstance(teamId);
        fragments.add(groupMemberFragment);

        groupFragmentPagerAdapter = new GroupFragmentPagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(groupFragmentPagerAdapter);
        // The screen opens on the chat tab (index 1) once at least two pages exist.
        if (fragments != null && fragments.size() >= 2){
            viewPager.setCurrentItem(1);
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the chat page clears its red dot.
                if (position == 1){
                    groupChatRedDotBadgeView.hide();
                }
            }
        });
        // Paired listeners keep the tabs and the pager in step in both directions.
        viewPager.addOnPageChangeListener(new XTabLayout.TabLayoutOnPageChangeListener(
                tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new XTabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // Posted so that it runs after the tab views exist. It reads XTabLayout's private
        // mTabStrip field by reflection and gives each tab equal weight, 1dp start and 15dp end
        // margins. Any exception is swallowed, leaving the default tab layout.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout llTab = (LinearLayout) mTabStrip.get(tabLayout);
                    for (int i = 0; i < llTab.getChildCount(); i++) {
                        View child = llTab.getChildAt(i);
                        child.setPadding(0, 0, 0, 0);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        params.setMarginStart(ViewHelper.DisplayUtil.dip2px(GroupMainActivity.this,1.0F));
                        params.setMarginEnd(ViewHelper.DisplayUtil.dip2px(GroupMainActivity.this,15.0F));
                        child.setLayoutParams(params);
                        child.invalidate();
                    }
                } catch (Exception e) {

                }
            }
        });

        // Badges attach to the tab views, which exist only after setupWithViewPager; a missing tab
        // leaves its badge null.
        if (groupDynamicRedDotBadgeView ==null){
            XTabLayout.Tab tabAt = tabLayout.getTabAt(0);
            if (tabAt != null && tabAt.getView() != null){
                groupDynamicRedDotBadgeView =new BadgeView(this,tabAt.getView());
                _setDotMarginOptional(groupDynamicRedDotBadgeView);
            }
        }

        if (groupChatRedDotBadgeView == null){
            XTabLayout.Tab tabAt = tabLayout.getTabAt(1);
            if (tabAt != null && tabAt.getView() != null){
                groupChatRedDotBadgeView = new BadgeView(this,tabAt.getView());
                _setDotMarginOptional(groupChatRedDotBadgeView);
            }
        }

    }

    /**
     * Gives both tab dots the same margin and oval shape settings.
     */
    private void _setDotMarginOptional(BadgeView badgeView){
        badgeView.setBadgeMargin(2);
        badgeView.setBadgeMargin(0,0);
        badgeView.setOvalShape(3);
    }

    private void initStatusBar(){
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onBackPressed() {
        // The chat helper gets first chance at the back key; the default back action runs only
        // when there is no helper or it does not intercept.
        if (helper == null || !helper.interceptBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    /**
     * Tab titles come from the group_main_tab_Title string array, indexed by page position; only
     * position 2 carries a count.
     */
    public static class GroupFragmentPagerAdapter extends DelayLoadFragment.DelayLoadFragmentAdapter<Fragment> {
        private String[] mTitle;
        private Context context;


        private int[] mArrTitleCount;
        public void setmArrTitleCount(int[] mArrTitleCount) {
            this.mArrTitleCount = mArrTitleCount;
        }
        /**
         * Writes slot 2 directly, so the array must have at least three entries.
         */
        public void setmArrTitleCountIndex2(int countIndex2) {
            this.mArrTitleCount[2] = countIndex2;
        }

        public GroupFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
            super(fm, fragments);
            this.context = context;
            mTitle = context.getResources().getStringArray(R.array.group_main_tab_Title);
            // Three slots, one per page; only slot 2 is ever displayed.
            mArrTitleCount = new int[3];
            mArrTitleCount[0] = 0;
            mArrTitleCount[1] = 0 ;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            String s = mTitle[position];

            // Position 2 shows the title followed by the count, for example a count of 12 gives
            // the title plus "(12)"; the other positions show the plain title.
            if (mArrTitleCount != null && mArrTitleCount.length > 0 && position == 2){
                int count = mArrTitleCount[position];
                return new SpannableString(s+"("+count+")");
            }
            return s;
        }



    }


}
