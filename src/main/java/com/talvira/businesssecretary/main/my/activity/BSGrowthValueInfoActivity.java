/*
 * Shows a paged list of growth-value entries, grouped under date header rows, for the user whose
 * id arrives as the "uid" intent extra. initView resets the paging state and binds an empty
 * adapter. initData requests the first page. The load-more listener and the date picker on a
 * header row both go through queryGrowthList, which posts a form map and hands a successful body
 * to loadNewData. loadNewData flattens each date group into a header row plus entry rows, decides
 * whether another page exists, and then replaces or appends the rows. currentPage, loadMore,
 * yearStr and monthStr are shared between these paths and carry the paging and filter state from
 * one request to the next.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.bean.BaseData;
import com.base.baselibrary.bean.BaseMessage;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseTitleActivity;
import com.talvira.businesssecretary.databinding.ActivityBsgrowthValueInfoBinding;
import com.talvira.businesssecretary.listener.BSMainPageListener;
import com.talvira.businesssecretary.main.my.activity.adapter.BSGrowthValueInfoAdapter;
import com.talvira.businesssecretary.main.my.model.BSGrowthValueInfoModel;
import com.talvira.businesssecretary.main.my.model.BSGrowthValueListModel;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.utils.OkGoUtil;
import com.talvira.businesssecretary.widget.pickerview.listener.OnGrowthSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：成长值明细页面
 **/
public class BSGrowthValueInfoActivity extends BSBaseTitleActivity<ActivityBsgrowthValueInfoBinding> {
    /**
     * Page index sent as PageIndex; it starts at 1 and advances only after a full page arrives.
     */
    private int currentPage = 1;
    private final int page_size = 20;
    /**
     * Stays true while more pages may exist; loadNewData clears it when a short page arrives, and
     * a date pick sets it again.
     */
    private boolean loadMore = true;
    private boolean isGoingGrowth = false;
    private final String TAG = BSGrowthValueInfoActivity.class.getSimpleName();
    private BSGrowthValueInfoAdapter mBSGrowthValueInfoAdapter;
    /**
     * Rebuilt for every response, so it holds only the rows of the latest page, not the whole
     * list.
     */
    List<BSGrowthValueListModel> bsGrowthValueListModelList;
    /**
     * Year and month from the picker; they stay empty until the first pick, which keeps load-more
     * requests unfiltered.
     */
    private String yearStr = "";
    private String monthStr = "";

    @Override
    protected void setLeftIsTextOrImag() {
        this.setImagViewStub();
        this.setRightText(" ");
        setBaseTitle("成长值明细");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsgrowth_value_info;
    }

    @Override
    protected void initView() {
        // Paging state is reset before the list is bound, so the first request always asks for
        // page 1.
        initConfig();

        // The adapter starts with no data; rows only arrive through loadNewData or the empty-data
        // branch.
        if (mBSGrowthValueInfoAdapter == null)
            mBSGrowthValueInfoAdapter = new BSGrowthValueInfoAdapter(null);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(mBSGrowthValueInfoAdapter);
        mDataBinding.recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 2,
                getResources().getColor(R.color.color_F5F5F5)));
    }

    @Override
    protected void initData() {
        // The first load has no date filter and an empty search flag, so its rows are appended to
        // the empty adapter.
        queryGrowthList("1", "", currentPage, page_size, "");
    }

    @Override
    protected void initEvent() {
        mBSGrowthValueInfoAdapter.setOnLoadMoreListener(() -> {
            if (loadMore) {
                if (!isGoingGrowth)
                    queryGrowthList("1", TextUtils.isEmpty(yearStr) ? "" : yearStr + "-" + monthStr, currentPage, page_size, "");
            } else {
                // Stops the adapter's load-more footer once a short page has been seen.
                mBSGrowthValueInfoAdapter.loadMoreEnd();
            }
        }, mDataBinding.recyclerView);

        mBSGrowthValueInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // Only the year-and-month view on a row opens the picker; the current year and
                // month are passed in as the initial selection.
                if (view.getId() == R.id.tv_year_and_month) {
                    CityPickerUtils.GrowthDateSelectPickerView(BSGrowthValueInfoActivity.this, yearStr, monthStr, new OnGrowthSelectListener() {
                        @Override
                        public void onGrowthDateSelect(String year, String month) {
                            yearStr = year;
                            monthStr = month;
                            // A new filter restarts at page 1 with more pages allowed, and the
                            // "search" flag makes the result replace the old rows instead of being
                            // appended.
                            currentPage = 1;
                            loadMore = true;
                            queryGrowthList("1", yearStr + "-" + monthStr, currentPage, page_size, "search");
                        }
                    });
                }
            }
        });

    }

    /**
     * 请求列表数据
     *
     * @param time       类型
     * @param searchTime 搜索时间
     * @param pageIndex  第几页
     * @param pageSize   页面显示条数
     * @param search     标示搜索
     */
    private void queryGrowthList(String time, String searchTime, int pageIndex, int pageSize, final String search) {
        Map<String, String> map = new HashMap<>();
        map.put("Type", time);
        map.put("Date", searchTime);
        // The page values sent come from the currentPage and page_size fields, not from the
        // pageIndex and pageSize arguments.
        map.put("UserId", getIntent().getStringExtra("uid"));
        map.put("PageIndex", String.valueOf(currentPage));
        map.put("PageSize", String.valueOf(page_size));
        OkGoUtil.doPost(TAG, "http://api.example//api/UserManager/FindGrowthValueList", map, new BSMainPageListener<BaseData<BaseMessage<List<BSGrowthValueInfoModel.BusinessDataBean>>>>() {
            @Override
            public void start() {
            }

            @Override
            public void error(String message) {
                ToastUtil.showShortToast(BSGrowthValueInfoActivity.this.getApplicationContext(), message);
                mBSGrowthValueInfoAdapter.loadMoreFail();
            }

            @Override
            public void success(BaseData<BaseMessage<List<BSGrowthValueInfoModel.BusinessDataBean>>> data) {
                // res is null when the body has no data, so the log line below prints 0 for that
                // case.
                final List<BSGrowthValueInfoModel.BusinessDataBean> res = data.getData() != null ? data.getData().getBusinessData() : null;
                Log.i("dafadsfasdf", "dsaf" + (res != null ? res.size() : 0));
                if (data.getData() != null && data.getData().getBusinessData() != null) {
                    // Only a Status of 1 feeds rows into the list; any other status shows the
                    // server's error message and just completes the load-more state.
                    if (data.getData().getStatus() == 1) {
                        loadNewData(res, search);
                    } else {
                        ToastUtil.showShortToast(BSGrowthValueInfoActivity.this.getApplicationContext(), data.getData().getErrorMessage());
                        mBSGrowthValueInfoAdapter.loadMoreComplete();
                    }
                    isGoingGrowth = false;
                } else {
                    // A body with no data clears the list, shows the empty view, and then goes
                    // through error for the toast and the load-more failure state.
                    bsGrowthValueListModelList = new ArrayList<>();
                    mBSGrowthValueInfoAdapter.setNewData(bsGrowthValueListModelList);
                    mBSGrowthValueInfoAdapter.setEmptyView(createEmpty());
                    error("数据为空");
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 加载下一页数据
     */
    private void loadNewData(List<BSGrowthValueInfoModel.BusinessDataBean> list, String search) {
        // With a null list, only the load-more spinner is finished; the paging state is left
        // unchanged.
        if (list == null) {
            mBSGrowthValueInfoAdapter.loadMoreComplete();
            return;
        }
        bsGrowthValueListModelList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // 先添加日期分组标题
            bsGrowthValueListModelList.add(new BSGrowthValueListModel(list.get(i).Date, "", "", "", "", "", "", "", ""));

            // A date whose entry list is empty still adds its header row, with no entries under
            // it.
            if (list.get(i).List.size() > 0) {
                for (int j = 0; j < list.get(i).List.size(); j++) {
                    bsGrowthValueListModelList.add(new BSGrowthValueListModel("", list.get(i).List.get(j).Title, list.get(i).List.get(j).Describe, list.get(i).List.get(j).Score, list.get(i).List.get(j).Tag, list.get(i).List.get(j).ScoringBusiness, list.get(i).List.get(j).ScoringBusinessStr, list.get(i).List.get(j).CreateDate, list.get(i).List.get(j).CreateDateStr));
                }
            }
        }
        Log.i("asdfasdfs", bsGrowthValueListModelList.toString());
        // page_size is compared with the entry count, date headers excluded. For example, 5
        // dates with 3 entries each make 15 entries, which is short of a full page and stops
        // loading more.
        if (bsGrowthValueListModelList.size() - list.size() < page_size) {
            loadMore = false;
            // The empty view appears only when this page and the adapter are both empty; the early
            // return skips both the data update and loadMoreEnd.
            if (bsGrowthValueListModelList.size() == 0 && mBSGrowthValueInfoAdapter.getData().size() == 0) {
                mBSGrowthValueInfoAdapter.setEmptyView(createEmpty());
                return;
            }
        } else {
            // A full page of entries means another page may exist, so the next request asks for
            // the following index.
            currentPage++;
        }

        // With search set the rows replace the adapter's data; with an empty search they are
        // appended after the pages already loaded.
        if (!TextUtils.isEmpty(search)) { // 标示搜索 就setNewData
            mBSGrowthValueInfoAdapter.setNewData(bsGrowthValueListModelList);
        } else {
            mBSGrowthValueInfoAdapter.addData(bsGrowthValueListModelList);
        }

        // loadMoreComplete keeps the footer ready for the next page, while loadMoreEnd stops
        // further load-more calls.
        if (loadMore) {
            mBSGrowthValueInfoAdapter.loadMoreComplete();
        } else {
            mBSGrowthValueInfoAdapter.loadMoreEnd();
        }
    }


    /**
     * 获取emptyView
     */
    private View createEmpty() {
        // A new empty view is inflated on each call, with a fixed image and "no data" text.
        View view = View.inflate(BSGrowthValueInfoActivity.this, R.layout.bs_item_empty_task, null);

        TextView emptyContentTv = view.findViewById(R.id.empty_content_tv);
        ImageView emptyContentIv = view.findViewById(R.id.empty_content_iv);

        emptyContentIv.setImageResource(R.mipmap.bs_no_data_iv);
        emptyContentTv.setText("暂无数据");
        return view;
    }

    private void initConfig() {
        currentPage = 1;
        loadMore = true;
        isGoingGrowth = false;
    }

}
