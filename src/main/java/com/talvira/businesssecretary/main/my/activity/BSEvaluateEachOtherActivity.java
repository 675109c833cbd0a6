/*
 * Shows a paged ranking list for one month, asking the presenter with the month as a yyyyMM
 * number, a sort type, a page number and a page size of 30. The radio group changes the sort, and
 * the month picker opened from the right title button changes the month. Both reset to page 1 and
 * set loadDay, so the next applied response replaces the rows. Scrolling to the end asks for the
 * next page. isGoingRequest keeps one request in flight at a time: a change made during a request
 * sets pendingReload, the response that then arrives is dropped, and onEvaluateEachOtherListFinsh
 * sends the request again.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsEvaluateEachOtherBinding;
import com.talvira.businesssecretary.main.my.activity.adapter.BsEvaluateEachOtherAdapter;
import com.talvira.businesssecretary.main.my.model.BSEvaluateEachOtherModel;
import com.talvira.businesssecretary.my.setting.contract.BSEvaluateEachOtherContract;
import com.talvira.businesssecretary.my.setting.presenter.BSEvaluateEachOtherPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 排行
 */
public class BSEvaluateEachOtherActivity extends BSBaseMVPActivity<ActivityBsEvaluateEachOtherBinding, BSEvaluateEachOtherPresenter> implements BSEvaluateEachOtherContract.View {
    /**
     * 切换时间的跳转code
     */
    public static final int SENDCODE = 0x120;

    private BsEvaluateEachOtherAdapter bsEvaluateEachOtherAdapter;
    /**
     * One-based page sent to the presenter; it moves forward only after a full page arrives and
     * goes back to 1 on any sort or month change.
     */
    private int currentPage = 1;
    /**
     * 初始化默认显示的日期
     */
    private String year;
    /**
     * Always two digits, for example "03", so year + month parses to a number such as 202403.
     */
    private String month;
    /**
     * 每页显示的数据
     */
    private final int page_size = 30;
    /**
     * 排序类型
     */
    private int sort = 0;
    /**
     * 加载更多
     */
    private boolean loadMore = true;
    /**
     * 全局请求状态
     */
    private boolean isGoingRequest = false;
    /**
     * 请求进行中时切换了条件，当前请求结束后重新请求
     */
    private boolean pendingReload = false;
    /**
     * When true, the next successful response replaces the list instead of appending to it.
     * onEvaluateEachOtherListFinsh resets it to false, unless a reload is pending.
     */
    private boolean loadDay = false;
    /**
     * 数据存储的list
     */
    private List<BSEvaluateEachOtherModel> bsEvaluateEachOtherModel = new ArrayList<>();

    public BSEvaluateEachOtherActivity() {
    }

    @Override
    protected BSEvaluateEachOtherPresenter getPresenter() {
        return new BSEvaluateEachOtherPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("互评排行榜");
        setRightText("历史记录");
        setRightTextColor(Color.parseColor("#1B82D1"));


    }

    @Override
    protected void onRightClick() {
        // The picker replies with "year" and "month" extras and its RESULTCODE, which
        // onActivityResult handles.
        startActivityForResult(new Intent(this, BSEvaluateOtherSelectMonthActivity.class), SENDCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; the picker sets a result only when a month is tapped, so backing
        // out leaves the month and the list as they were.
        if (requestCode == SENDCODE && resultCode == BSEvaluateOtherSelectMonthActivity.RESULTCODE) {
            year = data.getStringExtra("year");
            month = data.getStringExtra("month");
            Log.i("adsfsdfa", "" + year + month);
            // Set before getData, so whether the request starts now or waits behind a running one,
            // the first response applied for the new month replaces the old rows.
            loadDay = true;
            currentPage = 1;
            getData(getMyEvaluateDay(), sort);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_evaluate_each_other;
    }

    @Override
    protected void initView() {
        // getMyEvaluateDay parses year + month, so these fields must be filled before the first
        // request is made.
        getDefaultMyEvaluateDay();
        mDataBinding.rlvEvaluatePartList.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        bsEvaluateEachOtherAdapter = new BsEvaluateEachOtherAdapter(R.layout.bs_item_evaluate_other, bsEvaluateEachOtherModel);
        mDataBinding.rlvEvaluatePartList.setAdapter(bsEvaluateEachOtherAdapter);
    }

    @Override
    protected void initEvent() {
        mDataBinding.rgBsEvaluateEach.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both branches reset to page 1 and mark a replacing load; they differ only in
                // sort, which is 0 for rb_evaluate_best and 1 otherwise.
                if (checkedId == R.id.rb_evaluate_best) {
                    loadDay = true;
                    currentPage = 1;
                    sort = 0;
                    getData(getMyEvaluateDay(), sort);
                } else {
                    loadDay = true;
                    currentPage = 1;
                    sort = 1;
                    getData(getMyEvaluateDay(), sort);
                }
            }
        });
        //设置加载监听
        bsEvaluateEachOtherAdapter.setOnLoadMoreListener(() -> {
            // After a short page, loadMore is false and the adapter is told that loading has
            // ended; while a request is running, the scroll trigger is ignored rather than queued.
            if (loadMore) {
                if (!isGoingRequest) {
                    getData(getMyEvaluateDay(), sort);
                }
            } else {
                bsEvaluateEachOtherAdapter.loadMoreEnd();
            }
        }, mDataBinding.rlvEvaluatePartList);

    }

    /**
     * 请求当前页的排行数据
     *
     * @param sort 排序类型
     */
    private void getData(int dateWeek, int sort) {
        // A request is already running, so the change is recorded; onEvaluateEachOtherListFinsh
        // repeats the request with the page, sort and month current at that time.
        if (isGoingRequest) {
            pendingReload = true;
            return;
        }
        isGoingRequest = true;
        // The month is read again from year and month, and all four values go out as strings, for
        // example "202403", "0", "1", "30".
        mPresenter.FindStatisticsRanking("" + getMyEvaluateDay(), sort + "", currentPage + "", page_size + "");

    }

    public void getDefaultMyEvaluateDay() {
        Calendar instance = Calendar.getInstance();
        year = instance.get(Calendar.YEAR) + "";
        // Calendar.MONTH counts from 0, so 1 is added; months below 10 get a leading zero, so
        // March becomes "03".
        if (instance.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (instance.get(Calendar.MONTH) + 1);
        } else {
            month = (instance.get(Calendar.MONTH) + 1) + "";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a month picked in the picker shows here once control returns to
        // this screen.
        mDataBinding.tvMonth.setText((year + "年" + month + "月"));
    }

    private int getMyEvaluateDay() {
        Log.i("asfdfsd", "" + Integer.valueOf(year + month));
        // For example, year "2024" and month "03" join to "202403", which parses to 202403.
        return Integer.valueOf(year + month);
    }

    @Override
    protected void initData() {
        // The first load calls the presenter directly with sort 0 and page 1, and marks the
        // request busy so a tab change made meanwhile is deferred.
        isGoingRequest = true;
        mPresenter.FindStatisticsRanking("" + getMyEvaluateDay(), 0 + "", currentPage + "", page_size + "");
    }


    @Override
    public void onEvaluateEachOtherListSuccess(List<BSEvaluateEachOtherModel> list) {
        // Conditions changed while this request ran, so this page belongs to the old month or
        // sort; it is dropped, and the finish callback reloads.
        if (pendingReload) {
            return;
        }
        // Replacing load: a new list is started and paging is allowed again; setNewData below
        // hands the new list to the adapter.
        if (loadDay) {
            bsEvaluateEachOtherModel = new ArrayList<>();
            loadMore = true;
        }
        if (list.size() != 0) {
            //将数据加入集合
            bsEvaluateEachOtherModel.addAll(list);
        }
        // The whole list is empty, not just this page: the empty view is shown, the top header is
        // hidden, and the empty state is reported through onError.
        if (bsEvaluateEachOtherModel.size() == 0) {
            bsEvaluateEachOtherAdapter.setNewData(bsEvaluateEachOtherModel);
            bsEvaluateEachOtherAdapter.setEmptyView(createEmpty());
            mDataBinding.llBsTop.setVisibility(View.GONE);
            onError("数据为空");
        } else {
            // A page shorter than 30 rows is the last one; a full page moves currentPage on, so 30
            // rows on page 1 give page 2 next, while 12 rows set loadMore to false.
            if (list.size() < page_size) {
                loadMore = false;
            } else {
                currentPage++;
            }
            bsEvaluateEachOtherAdapter.setNewData(bsEvaluateEachOtherModel);
            if (loadMore) {
                bsEvaluateEachOtherAdapter.loadMoreComplete();
            } else {
                bsEvaluateEachOtherAdapter.loadMoreEnd();

            }
        }
    }

    private View createEmpty() {
        View view = View.inflate(this, R.layout.bs_item_empty_task, null);
        TextView viewById = view.findViewById(R.id.empty_content_tv);
        ImageView viewById1 = view.findViewById(R.id.empty_content_iv);
        viewById1.setImageResource(R.mipmap.bs_no_data_iv);
        viewById.setText("暂无数据");
        return view;
    }

    @Override
    public void onEvaluateEachOtherListFinsh() {
        isGoingRequest = false;
        // Passes the replace flag on to the queued reload; when nothing is pending, loadDay
        // becomes false, so later pages are appended.
        loadDay = pendingReload;
        if (pendingReload) {
            pendingReload = false;
            getData(getMyEvaluateDay(), sort);
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showShortToast(getApplicationContext(), msg);
        // Also reached when the list is empty, where it puts the adapter's load-more footer into
        // its failed state.
        bsEvaluateEachOtherAdapter.loadMoreFail();
    }

    @Override
    public void showMessage(int resourceId) {

    }

    @Override
    public void showMessage(String message) {

    }
}
