/*
 * Shows a month's ranking of goods sold in one group as a paged list. groupId comes from the
 * launch intent and date starts at the current month. The adapter, given this activity as its
 * NextPageListener, asks for pages through nextPage, which calls requestGoodsSale with date[0] and
 * the page index. A month picked in CalendarMonthSelectActivity replaces date, updates the month
 * label and refreshes the adapter so paging starts over for that month.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.GoodsSaleAdapter;
import com.talvira.sellershop.bean.GoodsSaleBean;
import com.talvira.sellershop.ui.Activity.OperationsStatement.CalendarMonthSelectActivity;
import com.talvira.sellershop.util.DatePickerUtils;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.EmptyViewUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****************************************
 * 功能说明: 商品售卖排行榜,按月份查询
 ***************************************/
public class GoodsSaleActivity extends BaseSSActivity implements BaseMultiPageAdapter.NextPageListener {
    private static final String      TAG = "GoodsSaleActivity";
    private GoodsSaleAdapter goodsSaleAdapter;

    /**
     * 0= 2020-6-27
     * 1= 2020年6月
     */
    private String[]           date;
    private TextView           date_tip_tv;
    private String   groupId;
    /**
     * Both openLoadMore and the PageSize request field read this one value.
     */
    private int page_size = 10;


    /******************************
     * Intent 接收点，及创建页面加载
     ************************************/
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_sale);
        receiverIntent();
        // date is set before initView, because initView writes date[1] into the label straight
        // away.
        date = DatePickerUtils.loadTime(Calendar.getInstance());
        initView();
    }

    private void receiverIntent() {
        groupId = getIntent().getStringExtra("groupId");
    }

    private void initView() {
        //标题
        final TitleToolbar title_bar = findViewById(R.id.goods_sale_title_bar);
        title_bar.setTitle("商品售卖排行榜");

        //时间提示
        date_tip_tv = findViewById(R.id.fan_cost_record_date_tip_tv);
        // The label shows only date[1], the month text, since this screen is chosen by month.
        date_tip_tv.setText(date[1]);

        //商品信息列表
        final RecyclerView recycler_view = findViewById(R.id.goods_sale_recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new LinearLayoutManagerDivider(this, LinearLayoutManager.VERTICAL));
        // The empty view and this activity, as page listener, are handed to the adapter; the cast
        // keeps the concrete adapter type for the field.
        goodsSaleAdapter = (GoodsSaleAdapter) new GoodsSaleAdapter(R.layout.item_goods_sale, new ArrayList<>()).init(EmptyViewUtils.createEmpty(this), this);
        recycler_view.setAdapter(goodsSaleAdapter);
        goodsSaleAdapter.openLoadMore(page_size, recycler_view);
        // Starts the first load for the current month after load-more has been set up with
        // page_size.
        goodsSaleAdapter.refreshRequest();

        //时间选择
        findViewById(R.id.fan_cost_record_date_btn).setOnClickListener(view -> startActivityForResult(new Intent(this, CalendarMonthSelectActivity.class), 0x0B));
    }


    //月份选择回调
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's reply is recognised by the result code 0x90, not RESULT_OK. Any other code,
        // including a cancel, changes nothing.
        if ((requestCode == 0x0B) && (resultCode == 0x90)) {
            // The picker returns a Calendar, which loadTime turns into the same two strings it
            // produced at start, so date[0] and date[1] stay in step.
            date = DatePickerUtils.loadTime((Calendar) data.getSerializableExtra("Calendar"));
            date_tip_tv.setText(date[1]);
            //重新加载数据
            goodsSaleAdapter.refreshRequest();
        }
    }


    /******************************
     * 请求接口，加载数据
     ************************************/

    private void requestGoodsSale(final String date_str, final int page_index) {
        final Map<String, Object> param = new HashMap<>();
        param.put("SearchTime", date_str);//年月日
        param.put("GroupId", groupId);
        param.put("PageIndex", page_index);
        param.put("PageSize", page_size);

        NetTaskRequestUtils.create()
                           .setUrl("https://order.shop-api.example/api/OrderStatisticGoods/FindGroupSellGoodsStaticList")
                           .setBody(param)
                           .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<GoodsSaleBean>>() {

                               @Override
                               public void onSuccess(final List<GoodsSaleBean> data) {
                                   // A null body becomes an empty list before it reaches the
                                   // adapter.
                                   goodsSaleAdapter.handDataToUI(data == null ? new ArrayList<>() : data);
                               }

                               @Override
                               public void onError(final String msg) {
                                   // On failure the adapter is told, and the rows already shown
                                   // are kept.
                                   goodsSaleAdapter.handErrorToUI();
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
    public void nextPage(final int page_index) {

        // Every page is requested with date[0], the day-level string built from the selected
        // Calendar, not the month text shown in the label.
        requestGoodsSale(date[0], page_index);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; this activity issues its request itself.
        return null;
    }
}
