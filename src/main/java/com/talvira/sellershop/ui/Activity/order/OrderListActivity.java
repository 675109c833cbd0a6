/*
 * Lists orders in a vertical RecyclerView with 10 dp light-gray gaps between rows. The list is
 * seeded with two default-constructed OrderListBean entries, so the adapter has two rows to bind.
 * Tapping any row opens OrderDetailActivity with an empty Bundle.
 */
package com.talvira.sellershop.ui.Activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.baselibrary.Util.ActivityUtils;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.OrderListAdapter;
import com.talvira.sellershop.bean.OrderListBean;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseSSActivity {

    private TitleToolbar titleToolbar;

    private RecyclerView recyclerView;
    private OrderListAdapter orderListAdapter;
    /**
     * The adapter is built over this same list instance, so adding to it is how rows get into the
     * view.
     */
    private List<OrderListBean> orderListBeanList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        initView();
    }

    private void initView() {
        recyclerView = findViewById(R.id.order_list_recycler_view);
        titleToolbar = findViewById(R.id.order_list_title_bar);
        titleToolbar.setTitle("开通订单");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both entries are blank beans, so each row is bound from default field values rather than
        // from loaded order data.
        orderListBeanList.add(new OrderListBean());
        orderListBeanList.add(new OrderListBean());
        // The 10 dp gap is converted to pixels for the screen density before being passed to the
        // divider, and it is drawn in #f6f6f6 between vertical rows.
        recyclerView.addItemDecoration(new LinearLayoutManagerDivider(this, LinearLayoutManager.VERTICAL, DisplayUtil.dp2px(this, 10), Color.parseColor("#f6f6f6")));
        orderListAdapter = new OrderListAdapter(R.layout.item_order_list, orderListBeanList);
        recyclerView.setAdapter(orderListAdapter);

        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped position is not used, so every row opens the same detail screen with an
            // empty Bundle, carrying no order identifier.
            ActivityUtils.openActivity(this, OrderDetailActivity.class, new Bundle());
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
