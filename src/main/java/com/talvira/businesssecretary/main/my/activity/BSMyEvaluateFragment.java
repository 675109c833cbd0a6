/*
 * Loads the evaluation list for one day page by page into a RecyclerView, starting from today and
 * switching to any date chosen in the time picker. Requests go through BSMyEvaluatePresenter,
 * which reports back through onMyEvaluateListSuccess and onMyEvaluateListFinish. The fields
 * currentPage, loadMore, isGoingRequest and loadDay carry paging state between those callbacks and
 * the adapter's load-more trigger. The host must be BSMyEvaluateActivity, because the fragment
 * casts its activity to that class to show and hide loading.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.bean.LoadingType;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPFragment;
import com.talvira.businesssecretary.databinding.FragmentBsMyEvaluateBinding;
import com.talvira.businesssecretary.main.my.activity.adapter.BsMyEvaluateListAdapter;
import com.talvira.businesssecretary.my.setting.contract.BSMyEvaluateContract;
import com.talvira.businesssecretary.my.setting.model.BSEvaluateWithMePartListModel;
import com.talvira.businesssecretary.my.setting.model.BSMyEvaluateListModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyEvaluatePresenter;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.widget.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BSMyEvaluateFragment extends BSBaseMVPFragment<FragmentBsMyEvaluateBinding, BSMyEvaluatePresenter> implements BSMyEvaluateContract.View {

    /**
     * 1-based page to request next; it advances only after a full page arrives and resets to 1
     * when a new day is picked.
     */
    private int currentPage = 1;
    private final int page_size = 10;
    /**
     * Cleared once a page comes back shorter than page_size; after that the load-more trigger only
     * ends loading.
     */
    private boolean loadMore = true;
    private boolean isGoingRequest = false;
    private List<BSMyEvaluateListModel> bsMyEvaluateList;
    private BsMyEvaluateListAdapter bsMyEvaluateListAdapter;
    /**
     * Set when a date is picked, so the next success callback starts a new list instead of
     * appending to the previous day's items.
     */
    private boolean loadDay = false;
    /**
     * Zero-padded parts that getMyEvaluateDay joins into the yyyyMMdd day string sent to the
     * presenter.
     */
    private String year = "", month = "", day = "";

    private String coverUserId = "";

    @Override
    protected BSMyEvaluatePresenter getPresenter() {
        return new BSMyEvaluatePresenter(this);
    }

    @Override
    protected int frgLayoutId() {
        return R.layout.fragment_bs_my_evaluate;
    }

    @Override
    protected void init() {
        getDefaultMyEvaluateDay();
        mBinding.rlvMyEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));
        bsMyEvaluateList = new ArrayList<>();
        bsMyEvaluateListAdapter = new BsMyEvaluateListAdapter(R.layout.item_bs_my_evaluate_list, bsMyEvaluateList);
        mBinding.rlvMyEvaluate.setAdapter(bsMyEvaluateListAdapter);
        isGoingRequest = true;
        // CoverUserId comes from the host activity's intent, not from fragment arguments, and
        // stays empty when the extra is absent.
        Intent intent = getActivity().getIntent();
        if (intent!=null && intent.hasExtra("CoverUserId")){
            coverUserId = intent.getStringExtra("CoverUserId");
        }
        getDataAndShowLoading(getMyEvaluateDay(),coverUserId);
        initEvent();
    }

    private void getDataAndShowLoading(String day,String userId) {
        isGoingRequest = true;
        ((BSMyEvaluateActivity) getActivity()).onShowLoading(LoadingType.DEFAULT_LOADING);
        // Every value is sent as a string, and the first argument is always "0".
        mPresenter.getMyEvaluateList("0", "" + day, ""+coverUserId, ""+currentPage, "" + page_size);
    }

    private void initEvent() {
        mBinding.tvBsMyEvaluateDay.setOnClickListener(v -> CityPickerUtils.evaluateTimePickerView(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中时间回调
                loadDay = true;
                loadMore = true;
                currentPage = 1;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = String.valueOf(calendar.get(Calendar.YEAR));
                month = (calendar.get(Calendar.MONTH) + 1 < 10 ? "0" : "") + (calendar.get(Calendar.MONTH) + 1);
                day = (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" : "") + calendar.get(Calendar.DAY_OF_MONTH);
                // The picked day is sent in the form CityPickerUtils.getIntTime returns, while
                // year, month and day are refreshed for later load-more requests, which use
                // getMyEvaluateDay instead.
                getDataAndShowLoading("" + CityPickerUtils.getIntTime(date),coverUserId);
                mBinding.tvBsMyEvaluateMonthyear.setText(date.getYear() + 1900 + "年" + (date.getMonth() + 1) + "月" + date.getDate() + "日");
            }
        }));

        // Fires when the list scrolls to its end and requests the next page, unless a request is
        // running or the last short page has already arrived.
        bsMyEvaluateListAdapter.setOnLoadMoreListener(() -> {
            if (loadMore) {
                if (!isGoingRequest) {
                    getDataAndShowLoading(getMyEvaluateDay(),coverUserId);
                }
            } else  {
                bsMyEvaluateListAdapter.loadMoreEnd();
            }
        }, mBinding.rlvMyEvaluate);
    }

    public void getDefaultMyEvaluateDay() {
        Calendar calendar = Calendar.getInstance();

        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added: index 2 becomes month 3 and is padded to
        // "03", and day 7 likewise becomes "07".
        if ((calendar.get(Calendar.MONTH) + 1) < 10) {
            month = "0" + (calendar.get(Calendar.MONTH) + 1);
        } else {
            month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        }
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
            day = "0" + calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        }
        mBinding.tvBsMyEvaluateMonthyear.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + (calendar.get(Calendar.DAY_OF_MONTH)) + "日");
        Log.i("asfdfsd", year + "  " + month + "  " + day);
    }

    private String getMyEvaluateDay() {
        return year + month + day;
    }

    @Override
    public void onEvaluateWithMePartSuccess(BSEvaluateWithMePartListModel bsEvaluateWithMePartListModel) {

    }

    @Override
    public void onMyEvaluateListSuccess(List<BSMyEvaluateListModel> data) {
        // A fresh list after a date change; setNewData below hands it to the adapter.
        if (loadDay) {  //初始化集合
            bsMyEvaluateList = new ArrayList<>();
        }
        if (data.size() != 0) {
            bsMyEvaluateList.addAll(data);
        }
        // With nothing to show, the empty view is set, and onError shows the message and marks
        // load-more as failed; loadMore and currentPage stay unchanged.
        if (bsMyEvaluateList.size() == 0) {
            bsMyEvaluateListAdapter.setNewData(bsMyEvaluateList);
            bsMyEvaluateListAdapter.setEmptyView(createEmpty());
            onError("数据为空");
            return;
        }
        // With page_size 10, a page of 10 moves currentPage from 1 to 2 and keeps loading on,
        // while a page of 7 stops further loading through loadMoreEnd.
        if ((data.size() < page_size)) {
            loadMore = false;
        } else {
            currentPage += 1;
        }

        bsMyEvaluateListAdapter.setNewData(bsMyEvaluateList);
        if (loadMore) {
            bsMyEvaluateListAdapter.loadMoreComplete();
        } else {
            bsMyEvaluateListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onMyEvaluateListFinish() {
        // Runs after each request, so a date change resets the list for that one response only.
        isGoingRequest = false;
        loadDay = false;
        ((BSMyEvaluateActivity) getActivity()).onHideLoading();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showMessage(int ResId) {

    }

    @Override
    public void onError(String message) {
        ToastUtil.showShortToast(getActivity().getApplicationContext(), message);
        bsMyEvaluateListAdapter.loadMoreFail();
    }

    private View createEmpty() {
        View emptyView = View.inflate(getActivity(), R.layout.bs_item_empty_task, null);
        TextView tvContent = emptyView.findViewById(R.id.empty_content_tv);
        ImageView emptyImg = emptyView.findViewById(R.id.empty_content_iv);
        emptyImg.setImageResource(R.mipmap.bs_no_data_iv);
        tvContent.setText("暂无数据");
        return emptyView;
    }
}
