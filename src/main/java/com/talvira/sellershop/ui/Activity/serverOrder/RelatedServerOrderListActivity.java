/*
 * Shows a paged list of service orders from the order API so the user can select some and pay for
 * them against the order code passed in the launch intent. The adapter is given this activity as
 * its NextPageListener in init, and nextPage is where every page request is sent; results and
 * errors go back to the adapter. Tapping rows changes the adapter's selection, and the adapter
 * reports count and money totals to a listener that shows or hides the bottom total bar. Row
 * buttons cancel an order after confirmation, edit it, or pay for that row alone, while the total
 * button pays for the whole selection through TransactionDetailsActivity. The list reloads after a
 * successful create and on refresh events from the DataEvent bus, and a finish event closes the
 * screen with RESULT_OK.
 */
package com.talvira.sellershop.ui.Activity.serverOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.ServerOrderAdapter;
import com.talvira.sellershop.bean.ServerOrderBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.DataEvent;
import com.talvira.sellershop.event.core.DataListener;
import com.talvira.sellershop.ui.Activity.MembershipCard.TransactionDetailsActivity;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.dialog.CommonTipDialog;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelatedServerOrderListActivity extends BaseSSActivity implements BaseMultiPageAdapter.NextPageListener, DataListener {
    /**
     * Used both as the tag for network requests and as the tag for the DataEvent registration.
     */
    public static final String TAG = RelatedServerOrderListActivity.class.getSimpleName();
    /**
     * Intent extra key: createIntent writes the order code under it and receiverIntent reads it
     * back.
     */
    private static final String key_order_code = "order_code";
    /**
     * The same value goes to openLoadMore and to the PageSize request field, so change both
     * together.
     */
    private final int page_size = 6;
    private ServerOrderAdapter orderAdapter;
    private TextView total_money_tv;
    private TextView total_size_tv;
    private TextView vip_total_tv;
    private RelativeLayout total_layout;
    /**
     * Backing list handed to the adapter when it is built.
     */
    private List<ServerOrderBean> orderBenList = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Null when the activity is started without the extra. It is passed unchanged to
     * TransactionDetailsActivity.
     */
    private String orderCode;
    /**
     * Matched in onActivityResult so that only a return from the create screen triggers a reload.
     */
    private final int request_code_create_server_order = 110;

    /**
     * No presenter: every request is issued directly from this activity through
     * NetTaskRequestUtils.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public static Intent createIntent(Context context, String orderCode) {
        return new Intent(context, RelatedServerOrderListActivity.class).putExtra(key_order_code, orderCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative_server_order_list);
        // Registers for finish and refresh actions under TAG; handleEvent receives them and
        // onDestroy unregisters.
        DataEvent.with(this)
                .addAction(EventAction.action_finish)
                .addAction(EventAction.action_refresh)
                .setTag(TAG).register();
        // initView must run before refreshRequest because it is the method that creates
        // orderAdapter.
        initView();
        receiverIntent();
        orderAdapter.refreshRequest();
    }

    private void receiverIntent() {
        orderCode = getIntent().getStringExtra(key_order_code);
    }

    private void initView() {
        TitleToolbar toolbar = findViewById(R.id.server_order_list_title_bar);
        toolbar.setTitle("绑定服务单");
        toolbar.setRightText("创建服务单");
        recyclerView = findViewById(R.id.server_order_list_recycler_view);
        total_layout = findViewById(R.id.server_order_total_cost_layout);
        total_money_tv = findViewById(R.id.server_order_total_money_tv);
        total_size_tv = findViewById(R.id.server_order_select_size_tv);
        vip_total_tv = findViewById(R.id.server_order_total_vip_money_tv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new LinearLayoutManagerDivider(this, 1, DisplayUtil.dp2px(this, 10f), Color.parseColor("#f6f6f6")));
        orderAdapter = new ServerOrderAdapter(R.layout.item_server_order, orderBenList);
        // The empty view appears when there is no data, and passing this as the listener routes
        // page loads to nextPage.
        orderAdapter.init(createEmpty(), this);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.openLoadMore(page_size, recyclerView);
        orderAdapter.setCurrentMode(1);
        // Started for a result: a RESULT_OK return from the create screen reloads the list in
        // onActivityResult.
        toolbar.setOnRightClickListener(() -> startActivityForResult(CreateServerOrderActivity.createIntent(RelatedServerOrderListActivity.this, 1), request_code_create_server_order));
        // The first argument is printed as the selected count. The bar is shown only while
        // moneyCount is above zero: two rows totalling 30, with a VIP total of 25, show count 2,
        // ￥30 and ￥25, and when the total drops to 0 the bar hides.
        orderAdapter.setListener((position, moneyCount, vipMoneyCount) -> {
            if (moneyCount > 0) {
                total_layout.setVisibility(View.VISIBLE);
                total_size_tv.setText(String.format("选中(%d)", position));
                total_money_tv.setText("￥" + moneyCount);
                vip_total_tv.setText("￥" + vipMoneyCount);
            } else {
                total_layout.setVisibility(View.GONE);
            }
        });
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_server_order_btn_cancel:
                    // Cancelling needs confirmation in a dialog. The dialog's listener sends the
                    // cancel request for this row's position.
                    CommonTipDialog.newInstance()
                            .setTitle("确认取消订单")
                            .setContent("服务单取消后,列表不显示")
                            .setLeftBtnText("再看看")
                            .setRightBtnText("确认")
                            .setRightBtnBgAndTextColor(getResources().getDrawable(R.drawable.shape_right_btn_bg), Color.parseColor("#ffffffff"))
                            .setListener(() -> requestCancelServerOrder(position))
                            .loadDialog(RelatedServerOrderListActivity.this);

                    break;
                case R.id.item_server_order_btn_change:
                    // Opens the editor in mode 2 with this row's bean. It is not started for a
                    // result, so onActivityResult does not reload afterwards.
                    startActivity(CreateServerOrderActivity.createIntent(this, 2, orderAdapter.getData().get(position)));
                    break;
                case R.id.item_server_order_btn_pay:
                    // Pays for this row alone by building one-element lists of its service code
                    // and bean, the same shape the total button builds from the whole selection.
                    List<String> select = new ArrayList<>();
                    List<ServerOrderBean> serverOrderBeans = new ArrayList<>();
                    serverOrderBeans.add(orderAdapter.getData().get(position));
                    select.add(orderAdapter.getData().get(position).getServiceCode()); // 统计总列表的ID
                    startActivity(TransactionDetailsActivity.createIntent(this, 1, orderCode, select, TransactionDetailsActivity.create(serverOrderBeans)));
                    break;
            }
        });
        orderAdapter.setOnItemClickListener((adapter, view, position) -> orderAdapter.notifySelect(position));
        // Pays for every selected row at once, using the adapter's current selected codes and its
        // selected beans.
        findViewById(R.id.server_order_total_btn).setOnClickListener(view -> {
            List<String> select = orderAdapter.getCurrentSelect();
            startActivity(TransactionDetailsActivity.createIntent(this, 1, orderCode, select, TransactionDetailsActivity.create(orderAdapter.getSelectServerOrderBeanList())));
        });
    }

    /**
     * Posts this row's ServiceCode to the cancel endpoint. On success only that row is removed
     * from the adapter, with no reload from the server.
     */
    private void requestCancelServerOrder(int position) {
        Map<String, Object> param = new HashMap<>();
        param.put("ServiceCode", orderAdapter.getData().get(position).getServiceCode());
        NetTaskRequestUtils
                .create()
                .setUrl("http://order.api.example/api/OrderWaiterManage/CancelOrderWaiter")
                .setBody(param)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        orderAdapter.remove(position);
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the row stays in the list and the server's message is shown.
                        ToastUtil.showShortToast(getApplicationContext(), msg);
                    }

                    @Override
                    public void onStart() {
                        // The loading indicator covers the request from onStart until onFinish.
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }
                });

    }

    /**
     * Builds the no-data placeholder that the adapter shows for an empty list.
     */
    private View createEmpty() {
        View view = View.inflate(this, R.layout.item_empty_story, null);
        TextView emptyTitleTv = view.findViewById(R.id.empty_content_tv);
        ImageView imageView = view.findViewById(R.id.empty_content_iv);
        imageView.setImageResource(R.mipmap.empty_no_data);
        emptyTitleTv.setText("暂无数据");
        return view;
    }

    @Override
    public void nextPage(int page) {
        requestServerOrderList(page);
    }

    /**
     * Sends the page index exactly as the adapter gives it, with PageSize set to page_size and
     * Status fixed at 0.
     */
    private void requestServerOrderList(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("PageSize", page_size);
        param.put("PageIndex", page);
        param.put("Status", 0);
        NetTaskRequestUtils
                .create()
                .setUrl("http://order.api.example/api/OrderWaiterManage/FindOrderWaiterList")
                .setBody(param)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<ServerOrderBean>>() {
                    @Override
                    public void onSuccess(List<ServerOrderBean> result) {
                        // The page goes straight to the adapter's paging handler.
                        orderAdapter.handDataToUI(result);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShortToast(getApplicationContext(), msg);
                        // The adapter is told the page failed, in addition to the toast.
                        orderAdapter.handErrorToUI();
                    }

                    @Override
                    public void onStart() {
                        onShowLoading(LoadingType.DEFAULT_LOADING);
                    }

                    @Override
                    public void onFinish() {
                        onHideLoading();
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the create screen reloads the list; other returns leave it
        // as it is.
        if (requestCode == request_code_create_server_order && resultCode == RESULT_OK) {
            orderAdapter.refreshRequest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        DataEvent.with(this).unregister();
    }

    @Override
    public void handleEvent(int what, Bundle bundle) {
        // A finish action closes this screen and reports RESULT_OK to the caller. A refresh action
        // reloads the list through the adapter.
        if (what == EventAction.action_finish) {
            setResult(RESULT_OK);
            this.finish();
        } else if (what == EventAction.action_refresh) {
            orderAdapter.refreshRequest();
        }
    }
}
