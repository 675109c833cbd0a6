/*
 * Lists every month from the company's creation month through the current month in a three-column
 * grid, with a year heading row before each new year. initData starts the company lookup, and
 * onCompanyMsgSuccess turns CreateDate into month rows through getMonthData and appends them to
 * the adapter. Tapping a month row returns its year and zero-padded month as extras with
 * RESULTCODE and closes the screen.
 */
package com.talvira.businesssecretary.main.my.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.base.BSBaseMVPActivity;
import com.talvira.businesssecretary.databinding.ActivityBsEvaluateOtherSelectMonthBinding;
import com.talvira.businesssecretary.main.my.activity.adapter.BSEvaluateMothSelectAdapter;
import com.talvira.businesssecretary.main.my.activity.bean.BSEntityMonthItem;
import com.talvira.businesssecretary.main.my.activity.bean.BSEntityMonthSection;
import com.talvira.businesssecretary.minemodel.model.BSCompanyResponseModel;
import com.talvira.businesssecretary.my.setting.contract.BSEvaluateOtherSeleMonthContract;
import com.talvira.businesssecretary.my.setting.presenter.BSEvaluateOtherSelectMonPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BSEvaluateOtherSelectMonthActivity extends BSBaseMVPActivity<ActivityBsEvaluateOtherSelectMonthBinding, BSEvaluateOtherSelectMonPresenter> implements BSEvaluateOtherSeleMonthContract.View {

    /**
     * The ranking screen checks this code before it reads the "year" and "month" extras.
     */
    public static final int RESULTCODE = 0x0BC;
    private BSEvaluateMothSelectAdapter bsEvaluateMothSelectAdapter;
    /**
     * Rebuilt by getMonthData; the item click handler indexes it by adapter position, so it must
     * hold the same rows, in the same order, as the adapter.
     */
    private List<BSEntityMonthSection> list;

    @Override
    protected BSEvaluateOtherSelectMonPresenter getPresenter() {
        return new BSEvaluateOtherSelectMonPresenter(this);
    }

    @Override
    protected void setLeftIsTextOrImag() {
        setImagViewStub();
        setBaseTitle("历史记录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_evaluate_other_select_month;
    }

    @Override
    protected void initView() {
        mDataBinding.rlvBsEvaluateEachMonth.setLayoutManager(new GridLayoutManager(this, 3));
        bsEvaluateMothSelectAdapter = new BSEvaluateMothSelectAdapter(R.layout.layout_bs_month_item, R.layout.layout_bs_week_section, list);
        mDataBinding.rlvBsEvaluateEachMonth.setAdapter(bsEvaluateMothSelectAdapter);
        //监听某一项，返回给EvaluateEachOtherActivity显示
        bsEvaluateMothSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BSEntityMonthSection BSEntityMonthSection = list.get(position);
                // Rows that carry no month item are ignored when tapped.
                if (BSEntityMonthSection.t == null) {
                    return;
                }
                Calendar calendar = ((BSEntityMonthItem) BSEntityMonthSection.t).calendar;
                int month = calendar.get(Calendar.MONTH) + 1;
                // Pads the month to two digits, so 3 becomes "03", which is the form the ranking
                // screen expects when it joins year and month into yyyyMM.
                String monthStr = month < 10 ? "0" + month : String.valueOf(month);
                Intent intent = new Intent();
                intent.putExtra("year", calendar.get(Calendar.YEAR) + "");
                intent.putExtra("month", monthStr);
                setResult(RESULTCODE, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        mPresenter.findCompany();
    }

    /**
     * getMonthData also replaces the list field, which is what the click handler reads positions
     * from.
     */
    @Override
    public void onCompanyMsgSuccess(BSCompanyResponseModel msgModel) {
        //加载月份数据，如果超出注册公司时间，不显示
        bsEvaluateMothSelectAdapter.addData(getMonthData(msgModel.CreateDate));
    }

    private List<BSEntityMonthSection> getMonthData(String createDate) {
        list = new ArrayList<>();
        int differMonth = 0;
        try {
            //公司创建月份到当前月份的月数
            long time = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            Date date1 = new Date(time);
            // The current date is formatted and parsed back with "yyyy-MM", which drops the day;
            // CreateDate is parsed with the same pattern, and only its leading year-month part is
            // read.
            differMonth = (int) getDifferMonth(simpleDateFormat.parse(simpleDateFormat.format(date1)), simpleDateFormat.parse(createDate));
            // Adds one so both end months count: created in May and now July differ by 2, which
            // gives 3 rows.
            differMonth++;
        } catch (ParseException e) {
            // If parsing fails, differMonth stays 0 and the loop below adds no rows.
            e.printStackTrace();
        }
        //从最早的月份开始循环
        Calendar calendar = Calendar.getInstance();
        //回退到最早的月份
        calendar.add(Calendar.MONTH, -differMonth + 1);
        //处理Head布局
        int year = 0;
        for (int i = 0; i < differMonth; i++) {
            //复制当前月份
            Calendar cale = (Calendar) calendar.clone();
            // year starts at 0, so the first month always gets a heading; later headings appear
            // only when the year changes, for example from December 2023 to January 2024.
            if (year != cale.get(Calendar.YEAR)) {
                year = cale.get(Calendar.YEAR);
                list.add(new BSEntityMonthSection(true, cale.get(Calendar.YEAR) + "年"));
            }
            //保存类的对象集合
            list.add(new BSEntityMonthSection(new BSEntityMonthItem(cale)));
            Log.i("adfadsfa", "" + i);
            calendar.add(Calendar.MONTH, 1);
        }
        return list;
    }

    /**
     * 描述:获取两个日期之间的月份差，endDate是后面的日期，startDate是前面的日期
     */
    public static long getDifferMonth(Date endDate, Date startDate) {
        //startCal在endCal的前面
        //后面的时间在前面的时间之上，求出后面时间与前面时间的月份差。
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.setTime(startDate);
        endCal.setTime(endDate);
        int startY = startCal.get(Calendar.YEAR);
        int endY = endCal.get(Calendar.YEAR);
        if (startY == endY) {
            // In the same year the result is the plain month distance, for example 4 from March to
            // July.
            return Math.abs(startCal.get(Calendar.MONTH) - endCal.get(Calendar.MONTH));
        } else {
            //（开始年份剩余月数）+（结束年份月数）+（12*中间年份数）
            int subYuMonth = 12 - (startCal.get(Calendar.MONTH) + 1);
            int finalMonth = endCal.get(Calendar.MONTH) + 1;
            // Across years: the months left after the start month, plus the end month's number,
            // plus 12 for each whole year between; from November 2022 to February 2024 this is
            // (12-11)+2+12*1 = 15.
            return subYuMonth + finalMonth + (Math.abs(endY - startY - 1) * 12);
        }
    }


    @Override
    public void onCompanyMsgFail(String message) {

    }

    @Override
    public void showMessage(int resourceId) {

    }

    @Override
    public void showMessage(String message) {

    }
}
