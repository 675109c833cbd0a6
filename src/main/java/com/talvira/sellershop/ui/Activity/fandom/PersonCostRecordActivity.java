/*
 * Shows one member's paged consumption records for a group as rows grouped under year-month
 * headers. The adapter is given this activity as its next-page listener, so its page requests
 * arrive in nextPage, which posts the group id, user id, page size and page index to the
 * statistics endpoint. A successful page goes to calculation, which builds header and item rows on
 * a computation thread and hands them to the adapter on the main thread. A request failure or a
 * row-building error calls handErrorToUI instead. The field beforeCalendar carries the last
 * record's time from one page to the next.
 */
package com.talvira.sellershop.ui.Activity.fandom;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.baselibrary.Util.TimeUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.PersonCostRecordAdapter;
import com.talvira.sellershop.bean.MemberCostListBean;
import com.talvira.sellershop.bean.PersonCostRecordBean;
import com.talvira.sellershop.util.NetTaskRequestUtils;
import com.talvira.sellershop.view.EmptyViewUtils;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;
import com.talvira.sellershop.view.verticaltablayout.util.DisplayUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 能族-》个人消费记录
 */
public class PersonCostRecordActivity extends BaseSSActivity implements BaseMultiPageAdapter.NextPageListener {
    private static final String TAG = "PersonCostRecordActivity";
    /**
     * Sent as PageSize and also passed to openLoadMore, so the server page size and the adapter's
     * paging use the same number.
     */
    private final int page_size = 12;
    private String groupId;
    private String userName;
    private String userId;
    private PersonCostRecordAdapter personCostRecordAdapter;
    /**
     * Time of the previously processed record. It is not reset between pages, so a page whose
     * first record falls in the same month as the previous page's last record gets no repeated
     * header. It is written from computation-scheduler threads.
     */
    private volatile Calendar beforeCalendar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_cost_record);
        // Extras must be read before initView, which builds the title from userName; a missing
        // userName extra makes the title start with "null".
        receiverIntent();
        initView();
    }

    private void receiverIntent() {
        groupId = getIntent().getStringExtra("groupId");
        userName = getIntent().getStringExtra("userName");
        userId = getIntent().getStringExtra("userId");
    }

    private void initView() {
        TitleToolbar titleToolbar = findViewById(R.id.person_cost_record_title_bar);
        StringBuffer sb = new StringBuffer();
        sb.append(userName).append("的消费记录");
        titleToolbar.setTitle(sb.toString());
        RecyclerView recyclerView = findViewById(R.id.person_cost_record_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new LinearLayoutManagerDivider(this, LinearLayoutManager.VERTICAL, DisplayUtil.dp2px(this, 1), Color.parseColor("#F6F6F6")));
        // init receives the empty-state view and this activity as the listener, and its result is
        // cast back because init returns a wider adapter type.
        personCostRecordAdapter = (PersonCostRecordAdapter) new PersonCostRecordAdapter(new ArrayList<>()).init(EmptyViewUtils.createEmpty(this), this);
        recyclerView.setAdapter(personCostRecordAdapter);
        personCostRecordAdapter.openLoadMore(page_size, recyclerView);
        // Starts the first load through the adapter.
        personCostRecordAdapter.refreshRequest();
    }


    @Override
    public void nextPage(int nextPage) {
        requestPersonCostRecord(nextPage);
    }

    private void requestPersonCostRecord(int nextPage) {
        Map<String, Object> body = new HashMap<>();
        body.put("GroupId", groupId);
        body.put("UserId", userId);
        body.put("PageSize", page_size);
        // The page index is passed through exactly as the adapter supplies it.
        body.put("PageIndex", nextPage);
        NetTaskRequestUtils.create().setUrl("http://order.shop-api.example/api/OrderStatisticGoods/FindMemberConsumeStaticList").
                setBody(body).executeResult(TAG, new NetTaskRequestUtils.OnRequestResultListener<List<MemberCostListBean>>() {
            @Override
            public void onSuccess(List<MemberCostListBean> data) {
                // Rows are built off the UI thread; the adapter only receives data from
                // calculation's subscriber.
                calculation(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Same adapter call as the one used when row building fails.
                personCostRecordAdapter.handErrorToUI();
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
        // No presenter; the activity issues its own requests.
        return null;
    }

    // Builds the display list off the main thread, inserting a year/month header whenever the month changes
    private void calculation(List<MemberCostListBean> data) {
        // Each record yields one item row. A header row "<year>年<month>月" comes before it when it
        // is the first record since the activity started, or when its year or month differs from
        // the previous record. Example: two records from month 5 and then one from month 4 of the
        // same year give header 5月, item, item, header 4月, item.
        Observable<List<PersonCostRecordBean>> observable = Observable.create(emitter -> {
            List<PersonCostRecordBean> personCostRecordBeans = new ArrayList<>();
            if (data.size() > 0) {
                for (MemberCostListBean memberCostListBean : data) {
                    // CreateTime is parsed with the yyyy-MM-dd HH:mm:ss pattern, and the resulting
                    // Calendar drives both the grouping and the row label.
                    Calendar currentCalendar = TimeUtil.simpleFormat("yyyy-MM-dd HH:mm:ss", memberCostListBean.getCreateTime());
                    int beforeYear;
                    int beforeMonth;
                    int currentYear = currentCalendar.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 for display and
                    // comparison.
                    int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
                    int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
                    int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
                    int currentMin = currentCalendar.get(Calendar.MINUTE);
                    int currentSec = currentCalendar.get(Calendar.SECOND);
                    if (beforeCalendar == null) {
                        beforeCalendar = currentCalendar;
                        // For the very first record only the header is added here. Because
                        // beforeCalendar then equals the current time, the checks below take the
                        // same-month branch and add just the item.
                        personCostRecordBeans.add(new PersonCostRecordBean().setShowDate(new StringBuffer().append(currentYear).append("年").append(currentMonth).append("月").toString()));
                    }
                    // Fields are appended without zero padding, so a time of 9:05:03 shows as
                    // 9:5:3.
                    String currentTime = new StringBuffer().append(currentMonth).append("月").append(currentDay).append("日")
                            .append(" ").append(currentHour).append(":").append(currentMin).append(":").append(currentSec).toString();
                    beforeYear = beforeCalendar.get(Calendar.YEAR);
                    beforeMonth = beforeCalendar.get(Calendar.MONTH) + 1;

                    // A year change always adds a header, even when the month number matches, so
                    // month 3 of two different years gets two headers.
                    if (beforeYear != currentYear) {
                        personCostRecordBeans.add(new PersonCostRecordBean().setShowDate(new StringBuffer().append(currentYear).append("年").append(currentMonth).append("月").toString()));
                        personCostRecordBeans.add(new PersonCostRecordBean().setTime(currentTime).setPrice(memberCostListBean.getTotalAmount()).setName(memberCostListBean.getGoodsName()));
                    } else if (beforeMonth == currentMonth) {
                        personCostRecordBeans.add(new PersonCostRecordBean().setTime(currentTime).setPrice(memberCostListBean.getTotalAmount()).setName((memberCostListBean.getGoodsName())));
                    } else {
                        personCostRecordBeans.add(new PersonCostRecordBean().setShowDate(new StringBuffer().append(currentYear).append("年").append(currentMonth).append("月").toString()));
                        personCostRecordBeans.add(new PersonCostRecordBean().setTime(currentTime).setPrice(memberCostListBean.getTotalAmount()).setName(memberCostListBean.getGoodsName()));
                    }
                    // Updated after every record, so each comparison is against the record just
                    // before it, including across pages.
                    beforeCalendar = currentCalendar;
                }
            }
            // One list is emitted per page; an empty page emits an empty list.
            emitter.onNext(personCostRecordBeans);
        });
        // An exception thrown inside create, such as a failed parse, is routed to the error
        // consumer on the main thread.
        observable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personCostRecordBeans -> personCostRecordAdapter.handDataToUI(personCostRecordBeans), throwable -> {
                    ToastUtil.showShortToast(this, "计算出错");
                    personCostRecordAdapter.handErrorToUI();
                });
    }

}
