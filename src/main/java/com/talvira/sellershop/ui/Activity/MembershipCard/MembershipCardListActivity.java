/*
 * Shows a paged, pull-to-refresh list of sold membership cards for the current user. Paging runs
 * through the adapter: this activity is passed to its init as the page listener, and
 * refreshRequest or load-more reach requestSaleCardList through nextPage. A successful page goes
 * to handDataToUI; a failure shows a toast and calls handErrorToUI. The user type read in onCreate
 * picks the endpoint and the id sent, and also whether the insert button is shown. A DataEvent
 * registration under TAG lets other screens ask this list to reload, and onDestroy removes it.
 */
package com.talvira.sellershop.ui.Activity.MembershipCard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.MembershipCardListAdapter;
import com.talvira.sellershop.bean.BaseData;
import com.talvira.sellershop.bean.BaseMessage;
import com.talvira.sellershop.bean.MemberShipCardBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.event.core.DataListener;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.util.OkGoUtil;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.refreshlayout.ScrollChildSwipeRefreshLayout;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MembershipCardListActivity extends BaseSSActivity implements SwipeRefreshLayout.OnRefreshListener, BaseMultiPageAdapter.NextPageListener, DataListener {
    /**
     * Public so other screens can address refresh events to this activity by tag, as
     * RechargeScanCodeActivity does.
     */
    public static final String TAG = "MembershipCardListActivity";
    private MembershipCardListAdapter membershipCardListAdapter;
    private RecyclerView recyclerView;
    private ScrollChildSwipeRefreshLayout swipeRefreshLayout;
    private String userType;
    /**
     * The same value is sent as PageSize and given to the adapter's load-more setup, so both sides
     * use the same page length.
     */
    private final int page_size = 6;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_ship_list);
        // Read before initView, which uses it to show or hide the insert button, and before the
        // first request, which uses it to choose the endpoint.
        userType = UserInfoManager.getUserType();
        initView();
        // Starts the first load through the adapter rather than calling requestSaleCardList
        // directly, so the adapter's paging state starts from its own first page.
        membershipCardListAdapter.refreshRequest();
        // Only action_refresh events addressed to TAG are delivered here, and handleEvent reloads
        // the list for them.
        DataEvent.with(this)
                .setTag(TAG)
                .addAction(EventAction.action_refresh)
                .register();
    }

    /**
     * Builds the request for one page. User type "7" queries by cashier id; any other type queries
     * by store id. Page and size are sent as strings, so page 2 gives PageIndex "2" and PageSize
     * "6".
     */
    private void requestSaleCardList(int page) {
        String url;
        Map<String, String> map = new HashMap<>();
        if ("7".equals(userType)) {
            url = "http://user.api.example/api/VipManage/GetSalerOpenVipsInfo";
            map.put("SaleAccountId", UserInfoManager.getCashierId());
        } else {
            url = "http://user.api.example/api/VipManage/GetStoreOpenVipsInfo";
            map.put("StoreId", UserInfoManager.getStoryId());
        }
        map.put("PageIndex", page + "");
        map.put("PageSize", page_size + "");

        OkGoUtil.doPost(getClass().getSimpleName(), url, map,
                new MainPageListener<BaseData<BaseMessage<List<MemberShipCardBean>>>>() {
                    @Override
                    public void success(BaseData<BaseMessage<List<MemberShipCardBean>>> baseData) {
                        //以下为接口返回数据

                        if (baseData.getStatus() == 200) {
                            if (baseData.getData().getStatus() == 1) {
                                membershipCardListAdapter.handDataToUI(baseData.getData().getBusinessData());
                            } else {
                                error(baseData.getData().getErrorMessage());
                            }
                        } else {
                            error(baseData.getErrorMessage());
                        }
                    }

                    // Reached from both failure branches in success. It shows msg as a toast and
                    // tells the adapter that the page failed.
                    @Override
                    public void error(String msg) {
                        ToastUtil.showShortToast(MembershipCardListActivity.this.getApplicationContext(), msg);
                        membershipCardListAdapter.handErrorToUI();

                    }

                    @Override
                    public void start() {
                        // The swipe layout's indicator covers each request from start to finish,
                        // for refreshes and later pages alike.
                        swipeRefreshLayout.setLoadingIndicator(true);

                    }

                    @Override
                    public void onFinish() {
                        swipeRefreshLayout.setLoadingIndicator(false);

                    }
                }
        );
    }

    private void initView() {
        TitleToolbar titleBar = findViewById(R.id.membership_car_title_bar);
        titleBar.setTitle("售卡记录");
        recyclerView = findViewById(R.id.membership_car_recycler_view);
        // Draws a 10 dp light-grey gap between cards.
        recyclerView.addItemDecoration(
                new LinearLayoutManagerDivider(this, LinearLayoutManager.VERTICAL,
                        DisplayUtil.dp2px(this, 10), Color.parseColor("#F6F6F6")));
        // The adapter starts with an empty list. Its data only grows through handDataToUI.
        membershipCardListAdapter = new MembershipCardListAdapter(R.layout.item_membership_card_list, new ArrayList<>());

        // Supplies the empty-state view and this activity as the NextPageListener whose nextPage
        // issues requests.
        membershipCardListAdapter.init(createEmpty(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(membershipCardListAdapter);
        // Load-more is opened after the adapter is set on the RecyclerView and uses the same page
        // size as the requests.
        membershipCardListAdapter.openLoadMore(page_size, recyclerView);

        swipeRefreshLayout = findViewById(R.id.membership_car_refresh_layout);
        // The RecyclerView is the child whose scroll position the refresh layout checks before
        // starting a pull-to-refresh.
        swipeRefreshLayout.setScrollUpChild(recyclerView);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Only the recharge button inside a card row is handled. It opens MemberMessageActivity
        // with that row's card number and mode 2. The position indexes getData(), so the row must
        // still be in the adapter's data.
        membershipCardListAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_membership_card_recharge_btn:
                    startActivity(MemberMessageActivity.createIntent(
                            this,
                            membershipCardListAdapter.getData().get(position).getVipCardNo(),
                            2)
                    );
                    break;
            }
        }));
        // Only user type "7" gets the insert button, which opens InputMembershipNumberActivity
        // with mode 1. For every other type the button is removed from the layout.
        if ("7".equals(userType)) {
            findViewById(R.id.membership_car_insert_btn).setOnClickListener(view ->
                    startActivity(InputMembershipNumberActivity.createIntent(
                            this,
                            1
                    ))
            );
        } else {
            findViewById(R.id.membership_car_insert_btn).setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts paging through the adapter, which then calls nextPage.
        membershipCardListAdapter.refreshRequest();
    }


    @Override
    public void nextPage(int page) {
        // Called by the adapter with the page number to load. The number is forwarded unchanged.
        requestSaleCardList(page);
    }

    /**
     * Builds the empty-state view passed to the adapter's init, with a no-data icon and a text
     * line.
     */
    private View createEmpty() {
        View emptyLayout = View.inflate(this, R.layout.item_empty_story, null);
        TextView emptyTitle = emptyLayout.findViewById(R.id.empty_content_tv);
        ImageView emptyIcon = emptyLayout.findViewById(R.id.empty_content_iv);

        emptyIcon.setImageResource(R.mipmap.empty_no_data);
        emptyTitle.setText("暂无数据");
        return emptyLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events are not delivered to a destroyed
        // activity.
        DataEvent.with(this).unregister();
    }

    @Override
    public void handleEvent(int action, Bundle param) {
        Log.i(TAG, " 执行动作 ：" + action);
        membershipCardListAdapter.refreshRequest();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
