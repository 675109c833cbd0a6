/*
 * Shows the evaluations received for one chosen day: a paged list of entries, plus a score summary
 * split into five point buckets in a three-column grid. init sets the day to today, reads the
 * optional CoverUserId argument and asks the presenter for both the summary and the first page.
 * The day picker and the list's load-more callback issue later requests through the same method.
 * Paging state (currentPage, loadMore, isGoingRequest, loadDay) is shared between that method and
 * the presenter callbacks, which advance or reset it.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.ToastUtil;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPFragment;
import com.talvira.businesssecretary.bean.BSMyEvaluatePartBean;
import com.talvira.businesssecretary.databinding.FragmentBsEvaluateWithMeBinding;
import com.talvira.businesssecretary.main.my.activity.adapter.BsEvaluateWithMePartAdapter;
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

public class BSEvaluateWithMeFragment extends BSBaseMVPFragment<FragmentBsEvaluateWithMeBinding, BSMyEvaluatePresenter> implements BSMyEvaluateContract.View {
    /**
     * Rows of all pages loaded so far for the current day; each page's response passes this list
     * to the adapter again.
     */
    private List<BSMyEvaluateListModel> bsMyEvaluateList;
    private List<BSMyEvaluatePartBean> bsMyEvaluatePartBeanList = new ArrayList<>();

    private BsMyEvaluateListAdapter bsMyEvaluateListAdapter;
    private BsEvaluateWithMePartAdapter bsEvaluateWithMePartAdapter;

    //默认当前页
    private int currentPage = 1;
    //一页多少项
    private final int page_size = 10;
    //定义一个变量来判断是否有更多的数据
    private boolean loadMore = true;

    /**
     * True while a list request is in flight; it stops the load-more callback from requesting the
     * same page twice.
     */
    private boolean isGoingRequest = false;
    /**
     * Set when a new day is picked, so the next response replaces earlier pages instead of
     * appending to them.
     */
    private boolean loadDay = false;
    //当前选择的日期
    private int selectedDay;


    private String year,month,day,coverUserId;

    @Override
    protected BSMyEvaluatePresenter getPresenter() {
        return new BSMyEvaluatePresenter(BSEvaluateWithMeFragment.this);
    }

    @Override
    protected int frgLayoutId() {
        return R.layout.fragment_bs_evaluate_with_me;
    }

    @Override
    protected void init() {
        //初始化评语标签时间当前时间
        getDefaultMyEvaluateDay();
        //评价列表
        mBinding.rlvEvaluateWithMe.setLayoutManager(new LinearLayoutManager(getContext()));
        bsMyEvaluateList = new ArrayList<>();
        bsMyEvaluateListAdapter = new BsMyEvaluateListAdapter(R.layout.item_bs_my_evaluate_list, bsMyEvaluateList);
        mBinding.rlvEvaluateWithMe.setAdapter(bsMyEvaluateListAdapter);
        isGoingRequest = true;

        // A missing CoverUserId key yields null, which getDataAndShowLoading later treats as
        // empty.
        coverUserId = getArguments().getString("CoverUserId");

        //评价详情
        mBinding.rlvEvaluateWithMePart.setLayoutManager(new GridLayoutManager(getContext(), 3));
        bsEvaluateWithMePartAdapter = new BsEvaluateWithMePartAdapter(R.layout.item_bs_evaluate_with_me_part, bsMyEvaluatePartBeanList);
        mBinding.rlvEvaluateWithMePart.setAdapter(bsEvaluateWithMePartAdapter);

        //获取列表数据
        selectedDay = getMyEvaluateDay();
        // Runs only after both adapters exist and coverUserId is read, because responses update
        // those adapters and the request uses the id.
        getDataAndShowLoading(selectedDay);
        initEvent();
    }

    /**
     * Fires both requests for the given day: the score summary and the page named by currentPage.
     * A non-empty coverUserId sends type "2" with that id. Otherwise type "1" is sent and the id
     * is set to "", so a null argument never reaches the request.
     */
    private void getDataAndShowLoading(int time) {
        isGoingRequest = true;
        mPresenter.getMyEvaluateCount(time+"");
        String type;
        if(!TextUtils.isEmpty(coverUserId)){
            type = "2";
        }else {
            coverUserId = "";
            type = "1";
        }
        mPresenter.getMyEvaluateList(type,time+"",coverUserId,currentPage+"", page_size+"");
    }

    private void initEvent() {
        mBinding.tvBsEvaluateWithMeDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityPickerUtils.timePickerView(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Treats the next response as page 1 of a new day and re-enables paging.
                        loadDay = true;
                        int time=CityPickerUtils.getIntTime(date);
                        selectedDay = time;
                        currentPage = 1;
                        loadMore = true;
                        getDataAndShowLoading(time);
                        // java.util.Date counts years from 1900 and months from 0, hence the +1900
                        // and +1.
                        mBinding.tvBsEvaluateWithMeMonthyear.setText(date.getYear()+1900 +"年"+ (date.getMonth()+1)+"月"+date.getDate()+"日");
                    }
                });
            }
        });

        // Requests the next page only while more pages are expected and none is loading; after a
        // short page it tells the adapter there is nothing more.
        bsMyEvaluateListAdapter.setOnLoadMoreListener(() -> {
            if (loadMore) {
                if (!isGoingRequest) {
                    getDataAndShowLoading(selectedDay);
                }
            } else {
                bsMyEvaluateListAdapter.loadMoreEnd();
            }
        }, mBinding.rlvEvaluateWithMe);

    }

    //获得默认的时间
    public void getDefaultMyEvaluateDay(){
        Calendar c= Calendar.getInstance();
        year=String.valueOf(c.get(Calendar.YEAR));

        // Zero-padding keeps year+month+day at eight digits; month 3 and day 7 become "03" and
        // "07".
        if ((c.get(Calendar.MONTH)+1)<10){
            month="0"+(c.get(Calendar.MONTH)+1);
        }else {
            month=String.valueOf(c.get(Calendar.MONTH)+1);
        }

        if (c.get(Calendar.DAY_OF_MONTH)<10){
            day="0"+c.get(Calendar.DAY_OF_MONTH);
        }else {
            day=String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        }

        mBinding.tvBsEvaluateWithMeMonthyear.setText(c.get(Calendar.YEAR)+"年"+(c.get(Calendar.MONTH)+1)+"月"+(c.get(Calendar.DAY_OF_MONTH))+"日");
        Log.i("asfdfsd",year+"  "+month+"  "+day);
    }

    /**
     * Needs getDefaultMyEvaluateDay to have run first; the eight-digit yyyyMMdd value fits in an
     * int.
     */
    private int getMyEvaluateDay(){
        return Integer.valueOf(year+month+day);
    }

    @Override
    public void onMyEvaluateListSuccess(List<BSMyEvaluateListModel> bsMyEvaluateList) {
        // The parameter is only the new page; this.bsMyEvaluateList holds every page and starts
        // over after a day change.
        if(loadDay){
            this.bsMyEvaluateList = new ArrayList<>();
        }

        if(bsMyEvaluateList.size() != 0) {
            this.bsMyEvaluateList.addAll(bsMyEvaluateList);
        }

        // With nothing loaded at all, the empty view is shown, and onError shows a toast and marks
        // load-more as failed.
        if(this.bsMyEvaluateList.size() == 0) {
            bsMyEvaluateListAdapter.setNewData(this.bsMyEvaluateList);
            bsMyEvaluateListAdapter.setEmptyView(createEmpty());
            onError("数据为空");
        }else {
            // A page shorter than page_size is the last one. With 10 rows, currentPage goes from 1
            // to 2; with 7 rows, loadMore turns false and the page stays.
            if(bsMyEvaluateList.size()<page_size){
                loadMore = false;
            }else{
                currentPage += 1;
            }
            bsMyEvaluateListAdapter.setNewData(this.bsMyEvaluateList);

            if (loadMore) {
                bsMyEvaluateListAdapter.loadMoreComplete();
            } else {
                bsMyEvaluateListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onMyEvaluateListFinish() {
        // Clearing both flags lets load-more request again and makes later pages append.
        isGoingRequest = false;
        loadDay = false;
    }

    @Override
    public void onEvaluateWithMePartSuccess(BSEvaluateWithMePartListModel BSEvaluateWithMePartListModel) {
        mBinding.tvEvaluateCount.setText(BSEvaluateWithMePartListModel.Score+"");

        // Five buckets from 2 points down to -2: Star5 maps to the highest and Star1 to the
        // lowest, each labelled with its head count.
        bsMyEvaluatePartBeanList = new ArrayList<BSMyEvaluatePartBean>();
        bsMyEvaluatePartBeanList.add(new BSMyEvaluatePartBean("2分", BSEvaluateWithMePartListModel.Star5+"人"));
        bsMyEvaluatePartBeanList.add(new BSMyEvaluatePartBean("1分", BSEvaluateWithMePartListModel.Star4+"人"));
        bsMyEvaluatePartBeanList.add(new BSMyEvaluatePartBean("0分", BSEvaluateWithMePartListModel.Star3+"人"));
        bsMyEvaluatePartBeanList.add(new BSMyEvaluatePartBean("-1分", BSEvaluateWithMePartListModel.Star2+"人"));
        bsMyEvaluatePartBeanList.add(new BSMyEvaluatePartBean("-2分", BSEvaluateWithMePartListModel.Star1+"人"));
        bsEvaluateWithMePartAdapter.setNewData(bsMyEvaluatePartBeanList);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showShortToast(getActivity().getApplicationContext(), msg);
        // Also reached from the empty-list branch, so an empty day ends loading as a failure.
        bsMyEvaluateListAdapter.loadMoreFail();
    }

    @Override
    public void showMessage(int msgRes) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Inflates a fresh no-data placeholder for the list's empty view.
     */
    private View createEmpty() {
        View view = View.inflate(getActivity(), R.layout.bs_item_empty_task, null);
        TextView content_tv = view.findViewById(R.id.empty_content_tv);
        ImageView content_iv = view.findViewById(R.id.empty_content_iv);
        content_iv.setImageResource(R.mipmap.bs_no_data_iv);
        content_tv.setText("暂无数据");
        return view;
    }
}
