/*
 * Shows the bonus details of one month for the user given by the "uid" intent extra. initView
 * binds an adapter to an empty list and labels the current month. initData asks the presenter for
 * details with an empty date. The presenter calls back onMyBounsDetialSuccess, which shows the
 * total and predicted amounts, replaces the rows, and attaches a month picker. Picking a month
 * sends a new request for "year-month" and relabels the month, so the result returns through the
 * same callback.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsBounsDetialBinding;
import com.talvira.businesssecretary.main.my.activity.adapter.BsMyBounsListAdapter;
import com.talvira.businesssecretary.my.setting.contract.BSMyBounsContract;
import com.talvira.businesssecretary.my.setting.model.BSMyBounsDetialModel;
import com.talvira.businesssecretary.my.setting.model.BSMyBounsGuessModel;
import com.talvira.businesssecretary.my.setting.presenter.BSMyBounsPresenter;
import com.talvira.businesssecretary.utils.BSMyUtils;
import com.talvira.businesssecretary.utils.CityPickerUtils;
import com.talvira.businesssecretary.widget.pickerview.listener.OnGrowthSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：我的奖金详情
 */
public class BSMyBounsDetialActivity extends BSBaseMVPActivity<ActivityBsBounsDetialBinding, BSMyBounsPresenter> implements BSMyBounsContract.View {
    private BsMyBounsListAdapter myBounsListAdapter;
    /**
     * Starts empty for the adapter and is replaced by each response's DayList.
     */
    private List<BSMyBounsDetialModel.DayListBean> bsMyBounsDetialModelList = new ArrayList<>();
    /**
     * Null until the first pick; it is passed to the picker as the initial selection, and each
     * pick overwrites it.
     */
    private String yearStr;
    private String monthStr;

    @Override
    protected BSMyBounsPresenter getPresenter() {
        return new BSMyBounsPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        this.setImagViewStub();
        setBaseTitle("奖金详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_bouns_detial;
    }

    @Override
    protected void initView() {
        myBounsListAdapter = new BsMyBounsListAdapter(R.layout.bs_item_bouns_detial, bsMyBounsDetialModelList);
        mDataBinding.bsRecyclerViewDetial.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.bsRecyclerViewDetial.setAdapter(myBounsListAdapter);
        // The arithmetic runs before the string is joined; in March, for example, 2 + 1 gives 3,
        // which shows as "3月".
        mDataBinding.tvBsBounsMonth.setText(Calendar.getInstance().get(Calendar.MONTH) + 1 + "月");
    }

    @Override
    protected void initData() {
        // An empty date string asks for the default period, which matches the current-month label
        // set in initView.
        mPresenter.getMyBounsDetial("", getIntent().getStringExtra("uid"));
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Left empty; this screen only requests details.
     */
    @Override
    public void onMyBounseGuessSuccess(BSMyBounsGuessModel bsMyBounseGuessModel) {


    }

    @Override
    public void onMyBounsDetialSuccess(BSMyBounsDetialModel bsMyBounseUpTime) {
        // Both amounts are in cents; for example, a TotalReward of 5000 is passed to DecimalFormat
        // as 50.0.
        mDataBinding.tvBounsDetial.setText("共获得奖金" + BSMyUtils.DecimalFormat(Float.valueOf(bsMyBounseUpTime.TotalReward) / 100) + "元，" + "预测可获得奖金" + BSMyUtils.DecimalFormat(Float.valueOf(bsMyBounseUpTime.PredictionReward) / 100) + "元");
        // An empty DayList clears the old rows. The month picker is attached on every response.
        bsMyBounsDetialModelList = bsMyBounseUpTime.DayList;
        myBounsListAdapter.setNewData(bsMyBounsDetialModelList);

        // The click listener is set again on every response and replaces the previous
        // one.
        mDataBinding.tvYearAndMonth.setOnClickListener(view ->
                CityPickerUtils.GrowthDateSelectPickerView(BSMyBounsDetialActivity.this, yearStr, monthStr, new OnGrowthSelectListener() {
                    @Override
                    public void onGrowthDateSelect(String year, String month) {
                        yearStr = year;
                        monthStr = month;
                        mPresenter.getMyBounsDetial(year + "-" + month, getIntent().getStringExtra("uid"));
                        // The month label shows the picked year and month.
                        mDataBinding.tvBsBounsMonth.setText(year + "年" + month + "月");
                    }
                }));

    }

    /**
     * Messages and errors from the presenter are ignored here, so a failed request leaves the
     * previous rows in place.
     */
    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(String message) {

    }

}
