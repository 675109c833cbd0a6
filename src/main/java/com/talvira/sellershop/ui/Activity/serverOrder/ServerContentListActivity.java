/*
 * Lets the user pick goods that are on sale, with quantities, as service content, paging through
 * the goods list from the user API, and returns the picks to the caller. Earlier picks arrive as a
 * ServerContentSelectBean array, and filterData applies them to each page before the adapter
 * receives it, matching by goods id and restoring quantities. Row taps toggle selection, the plus
 * and reduce icons adjust quantity, and the adapter reports a money total shown at the bottom.
 * Save requires at least one pick and returns a new array with RESULT_OK.
 */
package com.talvira.sellershop.ui.Activity.serverOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.ServerContentListAdapter;
import com.talvira.sellershop.bean.GoodsBean;
import com.talvira.sellershop.bean.ServerContentSelectBean;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerContentListActivity extends BaseSSActivity implements BaseMultiPageAdapter.NextPageListener {
    public static final String TAG = ServerContentListActivity.class.getSimpleName();
    private final int page_size = 6;
    /**
     * Extra key for the earlier selections that createIntent puts in.
     */
    private static final String key_select_id = "selectId";
    private ServerContentListAdapter serverContentListAdapter;
    /**
     * Stays null when the extra is absent or empty, and filterData then leaves pages untouched.
     */
    private ServerContentSelectBean[] selectBeanArray;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * @param selectBeanArray 显示要回显的服务
     */
    public static Intent createIntent(Context context, ServerContentSelectBean[] selectBeanArray) {
        return new Intent(context, ServerContentListActivity.class).putExtra(key_select_id, selectBeanArray);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_cotnent_list);
        // receiverIntent must run first: initView starts the first load, and filterData reads
        // selectBeanArray for that page.
        receiverIntent();
        initView();
    }

    private void receiverIntent() {
        // The array comes back typed as Parcelable[], so each element is cast into a new
        // ServerContentSelectBean array.
        Parcelable[] selectArray = getIntent().getParcelableArrayExtra(key_select_id);
        if (selectArray != null && selectArray.length > 0) {
            this.selectBeanArray = new ServerContentSelectBean[selectArray.length];
            for (int i = 0; i < selectArray.length; i++) {
                this.selectBeanArray[i] = (ServerContentSelectBean) selectArray[i];
            }
        }

    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.server_content_list_recycler_view);
        TitleToolbar toolbar = findViewById(R.id.server_content_list_title_bar);
        toolbar.setTitle("服务内容");
        toolbar.setRightText("保存");
        TextView totalMoneyTv = findViewById(R.id.server_content_list_total_money_tv);
        serverContentListAdapter = new ServerContentListAdapter(new ArrayList<>());
        serverContentListAdapter.init(createEmpty(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new LinearLayoutManagerDivider(this, 1, DisplayUtil.dp2px(this, 10f), Color.parseColor("#f6f6f6")));
        recyclerView.setAdapter(serverContentListAdapter);
        // Load-more uses page_size, the same value sent as PageSize.
        serverContentListAdapter.openLoadMore(page_size, recyclerView);
        serverContentListAdapter.refreshRequest();
        serverContentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.server_content_list_single_plus_iv:
                    serverContentListAdapter.notifySelectStateChange(true, position);
                    break;
                case R.id.server_content_list_single_reduce_iv:
                    serverContentListAdapter.notifySelectStateChange(false, position);
                    break;
                default:
                    break;
            }
        });
        serverContentListAdapter.setOnItemClickListener((adapter, view, position) -> serverContentListAdapter.notifySelect(position));

        // The adapter reports the running total, and it is shown with a ￥ prefix.
        serverContentListAdapter.setListener(moneyCount -> totalMoneyTv.setText(new StringBuffer().append("￥").append(moneyCount)));
        toolbar.setOnRightClickListener(() -> {
            //保存的是销售内容
            List<GoodsBean> goodsBeans = serverContentListAdapter.queryCurrentSelect();
            // With nothing selected the user is prompted and the screen stays open.
            if (goodsBeans.size() == 0) {
                ToastUtil.showShortToast(getApplicationContext(), "请先勾选服务内容");
                return;
            }
            Intent intent = new Intent();
            // Each selected GoodsBean becomes a ServerContentSelectBean with its quantity stored
            // as a string. For example, quantity 3 becomes "3", and filterData parses it back with
            // Integer.valueOf on the next visit.
            ServerContentSelectBean[] newSelect = new ServerContentSelectBean[goodsBeans.size()];
            for (int i = 0; i < goodsBeans.size(); i++) {
                GoodsBean bean = goodsBeans.get(i);
                newSelect[i] = new ServerContentSelectBean()
                        .setGoodsId(bean.getId())
                        .setGoodsItemId(bean.getGoodsItemId())
                        .setGoodsWaiterId(bean.getGoodsWaiterId())
                        .setNumber("" + bean.getCurrentQuantity())
                        .setName(bean.getGoodsName());
            }
            // The array is returned under the key TAG, so callers must read it with that key.
            intent.putExtra(TAG, newSelect);
            setResult(RESULT_OK, intent);
            finish();
        });

    }

    /**
     * Requests one page of goods with IsMenu "0" and IsOnSale "1". onStart and onFinish are empty,
     * so no loading indicator is shown.
     */
    private void requestServerContentList(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("PageIndex", page);
        param.put("IsMenu", "0");
        param.put("IsOnSale", "1");
        param.put("PageSize", page_size);
        NetTaskRequestUtils
                .create()
                .setUrl("http://user.api.example/api/Goods/FindList")
                .setBody(param)
                .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<GoodsBean>>() {
                    @Override
                    public void onSuccess(List<GoodsBean> result) {
                        // Earlier picks are marked before the adapter gets the page, so those rows
                        // arrive already selected. handleCallBack runs after the page is in place.
                        filterData(result);
                        serverContentListAdapter.handDataToUI(result);
                        serverContentListAdapter.handleCallBack();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showShortToast(getApplicationContext(), msg);
                        serverContentListAdapter.handErrorToUI();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * For each earlier pick, finds the row on this page with the same id, marks it selected and
     * sets its quantity from the stored string. A pick {id A, number "2"} makes row A selected
     * with quantity 2. Picks whose goods are on pages not yet loaded are applied when those pages
     * arrive.
     */
    private void filterData(List<GoodsBean> serverBeanList) {
        if (selectBeanArray != null && selectBeanArray.length > 0) {
            for (ServerContentSelectBean select : selectBeanArray) {
                String serverId = select.getGoodsId();
                for (GoodsBean server : serverBeanList) {
                    if (server.getId().equals(serverId)) {
                        server.setSelect(true);
                        server.setCurrentQuantity(Integer.valueOf(select.getNumber()));
                        // Only the first matching row for each pick is updated.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the no-data placeholder the adapter shows when the list is empty.
     */
    private View createEmpty() {
        View view = View.inflate(this, R.layout.item_empty_story, null);
        TextView emptyTitleTv = view.findViewById(R.id.empty_content_tv);
        ImageView imageView = view.findViewById(R.id.empty_content_iv);
        imageView.setImageResource(R.mipmap.empty_no_data);
        String content = "暂无数据";
        emptyTitleTv.setText(content);
        return view;
    }

    @Override
    public void nextPage(int page) {
        requestServerContentList(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
