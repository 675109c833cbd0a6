/*
 * Lists a group's consumption records for one chosen day as a paged list. onCreate fills groupId
 * from the launch bundle, sets date to today's two strings and builds the views. The adapter gets
 * this activity, which implements NextPageListener, so its page requests come back through
 * nextPage into requestGoodsSale. That method posts date[0], groupId and the page to the group
 * consume endpoint and passes the rows or the failure back to the adapter. Picking a day in
 * SelectDateActivity rebuilds date, updates the tip and refreshes the list, and tapping a row
 * opens PersonCostRecordActivity for that user in the same group.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.content.Intent;
import android.graphics.Color;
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
import com.base.baselibrary.intent.BindKey;
import com.base.baselibrary.intent.BundleInjection;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.FanCostRecordAdapter;
import com.talvira.sellershop.bean.FanCostRecordBean;
import com.talvira.sellershop.ui.Activity.OperationsStatement.SelectDateActivity;
import com.talvira.sellershop.util.DatePickerUtils;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.EmptyViewUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****************************************
 * 功能说明: 团消费记录列表页
 ***************************************/
public class FanCostRecordListActivity extends BaseSSActivity implements BaseMultiPageAdapter.NextPageListener {
    private static final String TAG = "FanCostRecordListActivity";

    /**
     * Filled by BundleInjection.parse in receiverIntent from the launch extra "groupId"; it is
     * sent with every page request and forwarded to the per-person detail page.
     */
    @BindKey(key = "groupId")
    private String groupId;
    private FanCostRecordAdapter fanCostRecordAdapter;

    /**
     * 0 = 2020-6-27
     * 1 = 2020年6月
     */
    private String[] date;

    private TextView              date_tip_tv;
    /**
     * The same value sets up load-more on the adapter and is sent as PageSize in each request.
     */
    private final int page_size = 12;


    /******************************
     * Intent 接收点，及创建页面加载
     ************************************/
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_cost_record_list);
        receiverIntent();
        // date must be set before initView, because initView ends with loadDateTip, which reads
        // both entries, and nextPage reads date[0].
        date = DatePickerUtils.loadTime(Calendar.getInstance());
        initView();
    }

    private void receiverIntent() { BundleInjection.parse(this); }


    private void initView() {
        //标题
        final TitleToolbar title_bar = findViewById(R.id.fan_cost_record_title_bar);
        title_bar.setTitle("消费记录");

        //时间提示
        date_tip_tv = findViewById(R.id.fan_cost_record_date_tip_tv);

        //消费记录列表
        final RecyclerView recycler_view = findViewById(R.id.fan_cost_record_recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new LinearLayoutManagerDivider(this, LinearLayoutManager.VERTICAL, DisplayUtil.dp2px(this, 1), Color.parseColor("#F6F6F6")));
        // init receives the empty-state view and this activity as its page listener; the result is
        // cast back so the field keeps the concrete adapter type.
        fanCostRecordAdapter = (FanCostRecordAdapter) new FanCostRecordAdapter(new ArrayList<>()).init(EmptyViewUtils.createEmpty(this), this);
        recycler_view.setAdapter(fanCostRecordAdapter);
        // Load-more is configured with page_size before refreshRequest starts the first load for
        // the initial date.
        fanCostRecordAdapter.openLoadMore(page_size, recycler_view);
        fanCostRecordAdapter.refreshRequest();

        //时间选择
        findViewById(R.id.fan_cost_record_date_btn).setOnClickListener(view -> startActivityForResult(new Intent(this, SelectDateActivity.class), 0x0C));

        //消费记录详情
        fanCostRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            final Bundle             bundle = new Bundle();
            // position indexes the adapter's own data list, so the bean is the tapped row, and its
            // nick and id identify the person to show.
            final FanCostRecordBean _bean   = (FanCostRecordBean) fanCostRecordAdapter.getData().get(position);
            bundle.putString("groupId", groupId);
            bundle.putString("userName", _bean.getUserNick());
            bundle.putString("userId", _bean.getUserId());
            ActivityUtils.openActivity(this, PersonCostRecordActivity.class, bundle);
        });

        // This call runs only after date_tip_tv has been found, because loadDateTip writes to it.
        loadDateTip();
    }


    //日期选择回调
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the day picker is handled; a cancelled pick leaves date and
        // the list unchanged.
        if ((requestCode == 0x0C) && (resultCode == RESULT_OK)) {
            final String date1 = data.getStringExtra("date");
            // The extra is a dash-separated year-month-day string. date[1] is rebuilt from its
            // first two parts in the year年month月 shape, with the month parsed as an int, so a
            // month part of "07" shows as 7月.
            this.date = new String[]{
                    date1,
                    new StringBuffer().append(date1.split("-")[0]).append("年").append(Integer.valueOf(date1.split("-")[1])).append("月").toString()
            };
            loadDateTip();
            // The list reloads so that paging starts over with the new date[0].
            fanCostRecordAdapter.refreshRequest();
        }
    }

    private void loadDateTip() {
        final StringBuffer stringBuffer = new StringBuffer();
        // Appends the day, taken from the third dash part of date[0], to the month text in
        // date[1]. A day part of "05" becomes 5日 because Integer.valueOf drops the leading zero,
        // so a July tip ends in 7月5日.
        stringBuffer.append(date[1]).append(Integer.valueOf(date[0].split("-")[2])).append("日");
        date_tip_tv.setText(stringBuffer);
    }

    //下一页
    @Override
    public void nextPage(final int page_index) {
        // page_index comes from the adapter. Every page uses the current date[0], so a new date
        // only takes effect through a refresh.
        requestGoodsSale(date[0], page_index);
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

        // The listener ties each request phase to the UI: start shows the loading indicator,
        // finish hides it, and the data or error goes to the adapter.
        NetTaskRequestUtils.create()
                           .setUrl("https://order.shop-api.example/api/OrderStatisticGoods/FindGroupConsumeList")
                           .setBody(param)
                           .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<FanCostRecordBean>>() {

                               @Override
                               public void onSuccess(final List<FanCostRecordBean> fanCostRecordBeans) {
                                   // A null body is turned into an empty list, so the adapter
                                   // always receives a list rather than null.
                                   fanCostRecordAdapter.handDataToUI(fanCostRecordBeans == null ? new ArrayList<>() : fanCostRecordBeans);
                               }

                               @Override
                               public void onError(final String msg) {
                                   // Failures are only reported to the adapter; the rows already
                                   // shown are not cleared here.
                                   fanCostRecordAdapter.handErrorToUI();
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
    public BasePresenter initPresenter() {
        // No presenter is used, because requests are made directly from this activity.
        return null;
    }
}
