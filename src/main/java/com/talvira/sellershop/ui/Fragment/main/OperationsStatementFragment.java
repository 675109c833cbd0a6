/*
 * Shows the store's business report for one day, one week or one month, chosen by a three-tab
 * TabLayout, as total amount, customer count, order count and average price. initData works out
 * yesterday, the current week's span and the current month, and keeps a display label and request
 * dates for each in fields. It then fetches yesterday's report. Switching tabs restores that tab's
 * saved label and refetches with its dates. Tapping the date row opens the matching picker, and
 * onActivityResult overwrites that tab's fields from the result and refetches. Every fetch goes
 * through netGetFindStoreBusinessReport, with ReportType 1, 2 or 3 for day, week or month.
 */
package com.talvira.sellershop.ui.Fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSFragment;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityReportBean;
import com.talvira.sellershop.bean.EntityWeekItem;
import com.talvira.sellershop.listener.MainPageListener;
import com.talvira.sellershop.manager.UserInfoManager;
import com.talvira.sellershop.ui.Activity.OperationsStatement.CalendarMonthSelectActivity;
import com.talvira.sellershop.ui.Activity.OperationsStatement.CalendarWeekSelectActivity;
import com.talvira.sellershop.ui.Activity.OperationsStatement.SelectDateActivity;
import com.talvira.sellershop.util.OkGoUtil;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

//运营报表
public class OperationsStatementFragment extends BaseSSFragment implements View.OnClickListener {

    /**
     * Tab positions 0, 1 and 2 mean day, week and month, both in the tab listener and in onClick.
     */
    private TabLayout tabLayout;
    /**
     * One request code serves all three pickers. onActivityResult tells them apart by result code:
     * RESULT_OK for day, CalendarWeekSelectActivity.RESULTCODE for week, CalendarMonthSelectActivity.RESULTCODE for month.
     */
    private final int OPERATIONS_REQUESTCODE = 134;
    /**
     * Working calendar for the month tab. After initData it holds today's date, and after a month
     * pick it holds the picked month. The month tab moves it to day 1 before building
     * StartDayMonth.
     */
    private Calendar calendar;
    private TextView mTvOrderNum;
    private TextView mTvAveragePrice;
    private TextView mTvTime;
    private ConstraintLayout mClCalendar;
    private TextView mTvClientNum;
    private TextView mTvTotal;
    private TextView mTvData;
    /**
     * sDay, sWeek, sWeekData and sMonth are per-tab display labels, re-applied to mTvTime (and to
     * mTvData for the week) whenever their tab is selected again.
     */
    private String sDay;
    private String sWeek;
    private String sWeekData;
    private String sMonth;
    /**
     * Request dates are in year-month-day form without zero padding. StartDay is for the day tab,
     * StartDayMonth for the month tab, and StartDayWeek and EndDayWeek bound the week.
     */
    private String StartDay;
    private String StartDayMonth;
    private String StartDayWeek;
    private String EndDayWeek;

    /**
     * Re-applies this fragment's status bar colour whenever it is shown again, since
     * MyStoryFragment sets a different one.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorMain));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the colour for the first display; onHiddenChanged covers later returns to this
        // fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorMain));
        }
        return inflater.inflate(R.layout.fragment_operations_statement, container, false);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; requests are sent directly from this fragment.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData writes to mTvTime.
        initView(view);
        initData();
    }

    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        mTvOrderNum = view.findViewById(R.id.tv_order_num);
        mTvAveragePrice = view.findViewById(R.id.tv_average_price);
        mTvTime = view.findViewById(R.id.tv_time);
        mClCalendar = view.findViewById(R.id.cl_calendar);
        mClCalendar.setOnClickListener(this);
        mTvClientNum = view.findViewById(R.id.tv_client_num);
        mTvTotal = view.findViewById(R.id.tv_total);
        mTvData = view.findViewById(R.id.tv_data);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the week tab shows the extra date-range line in mTvData.
                if (tab.getPosition() == 1) {
                    mTvData.setVisibility(View.VISIBLE);
                } else {
                    mTvData.setVisibility(View.GONE);
                }
                switch (tab.getPosition()) {
                    case 0:  //日
                        mTvTime.setText(sDay);
                        netGetFindStoreBusinessReport(1, StartDay, "");
                        break;
                    case 1:  //周
                        mTvTime.setText(sWeek);
                        mTvData.setText(sWeekData);
                        netGetFindStoreBusinessReport(2, StartDayWeek, EndDayWeek);
                        break;
                    case 2:  //月
                        mTvTime.setText(sMonth);
                        // calendar is null only before initData runs. Otherwise the month start is
                        // rebuilt from it on each visit, replacing the yesterday date that
                        // initData copied into StartDayMonth.
                        if (calendar != null) {
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            StartDayMonth = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
                        }
                        netGetFindStoreBusinessReport(3, StartDayMonth, "");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // calendar is changed below while the week span is built, so the untouched copy kept in
        // month is swapped back in at the end.
        calendar = Calendar.getInstance();
        Calendar yesterday = (Calendar) calendar.clone();    //复制当前时间的日历对象
        // add with DATE rolls across month and year boundaries, so on the first of a month,
        // yesterday is the last day of the previous month.
        yesterday.add(Calendar.DATE, -1);       // 获取昨天
        StartDay = yesterday.get(Calendar.YEAR) + "-" + (yesterday.get(Calendar.MONTH) + 1) + "-" + yesterday.get(Calendar.DATE);
        StartDayMonth = StartDay;
        sDay = yesterday.get(Calendar.YEAR) + "年" + (yesterday.get(Calendar.MONTH) + 1) + "月" + yesterday.get(Calendar.DATE) + "日(昨天)";
        // DAY_OF_WEEK_IN_MONTH counts seven-day blocks from the 1st: days 1 to 7 give 1 and days 8
        // to 14 give 2, so day 10 is labelled week 2.
        sWeek = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月第" + calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH) + "周";
        sMonth = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
        Calendar month = (Calendar) calendar.clone();

        StringBuffer stringBuffer = new StringBuffer();
        // 2 is Calendar.MONDAY, so this moves to the Monday of the current week; that date starts
        // both the label and StartDayWeek.
        calendar.set(Calendar.DAY_OF_WEEK, 2);
        stringBuffer.append((calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DATE) + "-");
        StartDayWeek = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
        // Adding one DAY_OF_WEEK_IN_MONTH moves seven days ahead, and the day is then set to that
        // week's Sunday. With a Sunday-first week, this lands six days after the Monday, giving a
        // Monday-to-Sunday span.
        calendar.add(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        stringBuffer.append((calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DATE));
        EndDayWeek = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
        // The label has the form month.day-month.day without padding, and each end carries its own
        // month, so a span crossing a month boundary shows both months.
        sWeekData = stringBuffer.toString();
        // Restores the unmodified copy, so the month tab starts from today's date.
        calendar = month;
        // The day tab is the one selected at start, so its label is set and yesterday's report is
        // requested here.
        mTvTime.setText(sDay);
        netGetFindStoreBusinessReport(1, StartDay, "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_calendar:
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0: //跳转到日选择页面
                        startActivityForResult(new Intent(getContext(), SelectDateActivity.class), OPERATIONS_REQUESTCODE);
                        break;
                    case 1:  //跳转到周选择页面
                        startActivityForResult(new Intent(getContext(), CalendarWeekSelectActivity.class), OPERATIONS_REQUESTCODE);
                        break;
                    case 2: //跳转到月选择页面
                        startActivityForResult(new Intent(getContext(), CalendarMonthSelectActivity.class), OPERATIONS_REQUESTCODE);
                        break;
                }
                break;
        }
    }

    private void netGetFindStoreBusinessReport(int ReportType, String StartDay, String EndDay) {
        // LinkedHashMap keeps the parameters in insertion order. The store id comes from
        // UserInfoManager. EndDay is empty for day and month reports; only the week report sends
        // an end date.
        Map<String, String> jsonMap = new LinkedHashMap<>();
        jsonMap.put("StoreId", UserInfoManager.getStoryId());
        jsonMap.put("ReportType", String.valueOf(ReportType));
        jsonMap.put("StartDay", StartDay);
        jsonMap.put("EndDay", EndDay);
        OkGoUtil.doPost(this, "http://order-api.example/api/OrderInfo/FindStoreBusinessReport", jsonMap, new MainPageListener<EntityReportBean>() {
            @Override
            public void success(EntityReportBean bean) {
                // Status 1 marks success and fills the four figures, with a ￥ prefix on the amount
                // and the average price. Any other status shows the server's message and leaves
                // the previous figures in place.
                if (bean.getData().getStatus() == 1) {
                    mTvTotal.setText("￥" + bean.getData().getBusinessData().getAmountTotal());
                    mTvClientNum.setText(String.valueOf(bean.getData().getBusinessData().getUserCount()));
                    mTvOrderNum.setText(String.valueOf(bean.getData().getBusinessData().getOrderTotal()));
                    mTvAveragePrice.setText("￥" + String.valueOf(bean.getData().getBusinessData().getSinglePrice()));
                } else {
                    ToastUtil.showShortToast(getActivity(), bean.getData().getErrorMessage());
                }
            }

            @Override
            public void error(String msg) {
                ToastUtil.showShortToast(getActivity(), msg);
            }

            @Override
            public void start() {
                // A loading indicator covers the request from start until onFinish hides it.
                onShowLoading(LoadingType.DEFAULT_LOADING);

            }

            @Override
            public void onFinish() {
                onHideLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The day picker returns a "date" extra in year-month-day form, which is split on "-".
        // Integer.valueOf drops leading zeros, so a month of "03" prints as 3. The new label has
        // no 昨天 suffix, since the picked day need not be yesterday, and StartDay keeps the raw
        // string as it was returned.
        if (requestCode == OPERATIONS_REQUESTCODE && resultCode == Activity.RESULT_OK) {
            String date = data.getStringExtra("date");
            String[] split = date.split("-");
            int year = Integer.valueOf(split[0]);
            int month = Integer.valueOf(split[1]);
            int day = Integer.valueOf(split[2]);
            mTvTime.setText(year + "年" + month + "月" + day + "日");
            sDay = year + "年" + month + "月" + day + "日";
            StartDay = date;
            netGetFindStoreBusinessReport(1, StartDay, "");
        } else if (requestCode == OPERATIONS_REQUESTCODE && resultCode == CalendarWeekSelectActivity.RESULTCODE) {
            // The week picker returns an EntityWeekItem under "Calendar" holding start and end
            // calendars. The week label comes from the start, the range line comes from both, and
            // the request dates use the same unpadded form as initData.
            EntityWeekItem calendar = (EntityWeekItem) data.getSerializableExtra("Calendar");
            sWeek = calendar.getCalendarStart().get(Calendar.YEAR) + "年" + (calendar.getCalendarStart().get(Calendar.MONTH) + 1) + "月第" + calendar.getCalendarStart().get(Calendar.DAY_OF_WEEK_IN_MONTH) + "周";
            sWeekData = (calendar.getCalendarStart().get(Calendar.MONTH) + 1) + "." + calendar.getCalendarStart().get(Calendar.DATE) + "-"
                    + (calendar.getCalendarEnd().get(Calendar.MONTH) + 1) + "." + calendar.getCalendarEnd().get(Calendar.DATE);
            mTvTime.setText(calendar.getCalendarStart().get(Calendar.YEAR) + "年" + (calendar.getCalendarStart().get(Calendar.MONTH) + 1) + "月第" + calendar.getCalendarStart().get(Calendar.DAY_OF_WEEK_IN_MONTH) + "周");
            mTvData.setText((calendar.getCalendarStart().get(Calendar.MONTH) + 1) + "." + calendar.getCalendarStart().get(Calendar.DATE) + "-"
                    + (calendar.getCalendarEnd().get(Calendar.MONTH) + 1) + "." + calendar.getCalendarEnd().get(Calendar.DATE));
            StartDayWeek = calendar.getCalendarStart().get(Calendar.YEAR) + "-" + (calendar.getCalendarStart().get(Calendar.MONTH) + 1) + "-" + calendar.getCalendarStart().get(Calendar.DATE);
            EndDayWeek = calendar.getCalendarEnd().get(Calendar.YEAR) + "-" + (calendar.getCalendarEnd().get(Calendar.MONTH) + 1) + "-" + calendar.getCalendarEnd().get(Calendar.DATE);
            netGetFindStoreBusinessReport(2, StartDayWeek, EndDayWeek);
        } else if (requestCode == OPERATIONS_REQUESTCODE && resultCode == CalendarMonthSelectActivity.RESULTCODE) {
            // The month picker returns a plain Calendar under the same "Calendar" key, and only
            // its year and month feed the label.
            Calendar calendar = (Calendar) data.getSerializableExtra("Calendar");
            sMonth = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
            mTvTime.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
            // The received Calendar is moved to day 1 and kept as the field used by the month
            // tab.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            this.calendar = calendar;
            // Because this.calendar now holds the picked month, a later return to the month tab
            // reuses it instead of today's month.
            StartDayMonth = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
            netGetFindStoreBusinessReport(3, StartDayMonth, "");

        }
    }
}
