/*
 * Shows a paged consumption ranking of one group's members, along with the period it covers.
 * onCreate reads the group id, requests the statistics period, and builds the list. Its adapter is
 * given an empty view and this activity as its page listener. nextPage turns each requested page
 * index into a POST of group id, page index and page size, and hands the result or error back to
 * the adapter. Tapping a row opens PersonCostRecordActivity for that member within the same group.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.LeaderBoardAdapter;
import com.talvira.sellershop.bean.GroupBuyOrderStatisticBean;
import com.talvira.sellershop.bean.LeaderBoardBean;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.EmptyViewUtils;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderBoardActivity extends BaseSSActivity implements BaseMultiPageAdapter.NextPageListener {
    private static final String TAG = LeaderBoardActivity.class.getSimpleName();
    private LeaderBoardAdapter leaderBoardAdapter;
    /**
     * Rows per page. The same value is sent as PageSize and passed to openLoadMore, so the server
     * and the adapter use one page size.
     */
    private final int page_size = 12;
    private String groupId;
    private TextView time_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        receiverIntent();
        requestGroupBuyTimeStatistic();
        initView();
    }

    private void receiverIntent() {
        // Read from the extra named groupId; if it is missing this stays null and is sent as
        // GroupId in both requests.
        groupId = getIntent().getStringExtra("groupId");
    }

    private void initView() {
        ((TitleToolbar) findViewById(R.id.leader_board_title_bar)).setTitle("群成员消费排行榜");
        this.time_tv = findViewById(R.id.leader_board_time_statistic_tv);
        RecyclerView recyclerView = findViewById(R.id.leader_board_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        leaderBoardAdapter = (LeaderBoardAdapter) new LeaderBoardAdapter(R.layout.item_leader_board, new ArrayList<>())
                .init(EmptyViewUtils.createEmpty(this), this);
        recyclerView.setAdapter(leaderBoardAdapter);
        leaderBoardAdapter.openLoadMore(page_size, recyclerView);

        leaderBoardAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The row's nickname and user id, together with this screen's groupId, make up the
            // bundle PersonCostRecordActivity receives.
            LeaderBoardBean item = leaderBoardAdapter.getData().get(position);
            bundle.putString("groupId", groupId);
            bundle.putString("userName", item.getUserNick());
            bundle.putString("userId", item.getUserId());
            ActivityUtils.openActivity(this, PersonCostRecordActivity.class, bundle);
        });
        // Loading is triggered only after the layout manager, adapter, load-more setup and click
        // listener are all in place.
        leaderBoardAdapter.refreshRequest();
    }

    @Override
    public void nextPage(int pageIndex) {
        // Called with the page index to fetch. For index 3 the body carries GroupId, PageIndex 3
        // and PageSize 12.
        requestGroupMemberBuyStatisticList(pageIndex);
    }

    //获取群员购物人数统计列表

    private void requestGroupMemberBuyStatisticList(int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("GroupId", groupId);
        params.put("PageIndex", pageNo);
        params.put("PageSize", page_size);

        NetTaskRequestUtils.create()
                .setUrl("http://order.api.example/api/OrderStatistic/FindGroupOrderBuyCountList")
                .setBody(params)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<LeaderBoardBean>>() {
                    @Override
                    public void onSuccess(List<LeaderBoardBean> result) {
                        // Both results and failures go back to the adapter, which holds the list
                        // state; this class keeps no paging state of its own.
                        leaderBoardAdapter.handDataToUI(result);
                    }

                    @Override
                    public void onError(String msg) {
                        leaderBoardAdapter.handErrorToUI();
                    }

                    @Override
                    public void onStart() {
                        // The loading indicator wraps only the page requests; the period request
                        // below shows none.
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }
                });
    }

    private void requestGroupBuyTimeStatistic() {
        Map<String, Object> params = new HashMap<>();
        params.put("GroupId", groupId);

        NetTaskRequestUtils.create()
                .setUrl("http://order.api.example/api/OrderStatistic/FindGroupOrderBuyStatic")
                .setBody(params)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<GroupBuyOrderStatisticBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(GroupBuyOrderStatisticBean bean) {
                        // Builds the label as the prefix, then start time, a hyphen and end time,
                        // exactly as the server returns them, with no date formatting.
                        time_tv.setText(new StringBuffer().append("统计时间：").append(bean.getStartTime()).append("-").append(bean.getEndTime()));
                    }

                    // A failed period request is silent and leaves the time label unchanged.
                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
