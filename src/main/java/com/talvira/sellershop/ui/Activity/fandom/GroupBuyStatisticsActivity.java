/*
 * Shows one month of group-buy spending for a group: a formatted total and a list of detail rows,
 * loaded in a single request with no paging. onCreate reads groupId, sets date to the current
 * month, sends the first request and then builds the views. Choosing another month in
 * CalendarMonthSelectActivity replaces date, updates the label and requests again. Each response
 * either fills the total and list from the returned bean or, on a null result or an error, resets
 * them to ￥0.0 and an empty list.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.GroupBuyStatisticsAdapter;
import com.talvira.sellershop.bean.GroupBuyStatisticBean;
import com.talvira.sellershop.ui.Activity.OperationsStatement.CalendarMonthSelectActivity;
import com.talvira.sellershop.util.DatePickerUtils;
import com.talvira.sellershop.util.NetTaskRequestUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/****************************************
 * 功能说明: 团购消费统计(月统计)
 ***************************************/
public class GroupBuyStatisticsActivity extends BaseSSActivity {
    private static final String                   TAG = "GroupBuyStatisticsActivity";
    /**
     * Holds the two strings from DatePickerUtils.loadTime: date[0] is sent as SearchTime and
     * date[1] is the label text.
     */
    private String[]                date;
    private TextView                                 date_tip_tv;
    private TextView                                 total_money_tv;
    private GroupBuyStatisticsAdapter buyStatisticsAdapter;
    private String                      groupId;


    /******************************
     * Intent 接收点，及创建页面加载
     ************************************/
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy_statistics);
        receiverIntent();
        // Builds the current month from a calendar in the device's default locale.
        date = DatePickerUtils.loadTime(Calendar.getInstance(Locale.getDefault()));
        // The current month's data is requested as soon as groupId and date are known.
        requestGroupBuyStatistic(date[0]);
        initView();
    }

    private void receiverIntent() {
        groupId = getIntent().getStringExtra("groupId");
    }


    private void initView() {

        //时间提示
        date_tip_tv = findViewById(R.id.fan_cost_record_date_tip_tv);
        date_tip_tv.setText(date[1]);

        //消费总金额
        total_money_tv = findViewById(R.id.group_buy_statistic_total_tv);

        //消费详情列表
        final RecyclerView recycler_view = findViewById(R.id.buy_statistics_recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // This adapter has no load-more; each response replaces the whole list through
        // replaceData.
        buyStatisticsAdapter = new GroupBuyStatisticsAdapter(R.layout.item_group_buy_statistics, new ArrayList<>());
        recycler_view.setAdapter(buyStatisticsAdapter);


        //时间选择
        findViewById(R.id.fan_cost_record_date_btn).setOnClickListener(view -> startActivityForResult(new Intent(this, CalendarMonthSelectActivity.class), 0x0B));
    }


    //月份选择回调
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result code 0x90 is accepted; other codes leave the month and data
        // unchanged.
        if ((requestCode == 0x0B) && (resultCode == 0x90)) {
            date = DatePickerUtils.loadTime((Calendar) data.getSerializableExtra("Calendar"));
            date_tip_tv.setText(date[1]);
            //重新加载数据
            requestGroupBuyStatistic(date[0]);
        }
    }

    /******************************
     * 请求接口，加载数据
     ************************************/

    private void requestGroupBuyStatistic(final String date) {
        final Map<String, Object> param = new HashMap<>();
        // No PageIndex or PageSize is sent, so one call covers the whole month.
        param.put("SearchTime", date);
        param.put("GroupId", groupId);
        NetTaskRequestUtils.create()
                           .setUrl("https://order.shop-api.example/api/OrderStatistic/FindGroupBusineDataStaticList")
                           .setBody(param)
                           .executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<GroupBuyStatisticBean>() {
                               @Override
                               public void onSuccess(final GroupBuyStatisticBean groupBuyStatisticBean) {
                                   if (groupBuyStatisticBean == null) {
                                       // A null result shows a zero total; appending the double
                                       // 0.0 prints as 0.0, giving ￥0.0.
                                       total_money_tv.setText(new StringBuffer().append("￥").append(0.0));
                                       buyStatisticsAdapter.replaceData(new ArrayList<>());
                                   } else {
                                       String totalAmount = String.valueOf(groupBuyStatisticBean.getTotalAmount());
                                       //只有一位小数时补0
                                       if (totalAmount.contains(".") && ((totalAmount.indexOf(".") + 1) == (totalAmount.length() - 1)))
                                           totalAmount += "0";
                                       total_money_tv.setText(new StringBuffer().append("￥").append(totalAmount));
                                       // The list is replaced as a whole with the bean's detail
                                       // list for the month.
                                       buyStatisticsAdapter.replaceData(groupBuyStatisticBean.getGroupBusineDataStaticList());
                                   }
                               }

                               // On error the total and list are cleared, so no previous
                               // month's data stays under the new month label.
                               @Override
                               public void onError(final String msg) {
                                   total_money_tv.setText(new StringBuffer().append("￥").append(0.0));
                                   buyStatisticsAdapter.replaceData(new ArrayList<>());
                               }

                               @Override
                               public void onStart() {
                                   // The loading indicator covers the single request and is hidden
                                   // in onFinish.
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
        // No presenter is used; the request is made from this activity.
        return null;
    }
}
