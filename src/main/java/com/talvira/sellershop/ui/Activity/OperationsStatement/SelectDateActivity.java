/*
 * Lists six months, from five months ago up to the current one, each with a day list built by
 * DateView.MathUtils.mathDay, under a fixed notice header. Picking a date returns it under "date"
 * with RESULT_OK. loadTask builds the months on a computation thread and delivers them on the main
 * thread. There it appends them to dateBeanList, the list the adapter was given, so
 * notifyDataSetChanged shows them. The data is reversed to oldest first, then the list scrolls to
 * its end so the current month is in view.
 */
package com.talvira.sellershop.ui.Activity.OperationsStatement;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.base.baselibrary.Util.DisplayUtil;
import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.base.BaseSSActivity;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.SelectDateAdapter;
import com.talvira.sellershop.bean.DateBean;
import com.talvira.sellershop.view.DateView;
import com.talvira.sellershop.view.TitleToolbar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SelectDateActivity extends BaseSSActivity {

    private RecyclerView recyclerView;
    private List<DateBean> dateBeanList = new ArrayList<>();
    private SelectDateAdapter selectDateAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        initView();
        loadTask();
    }

    private void initView(){
        TitleToolbar titleToolbar = findViewById(R.id.select_date_title_bar);
        titleToolbar.setTitle("选择时间");

        recyclerView = findViewById(R.id.select_date_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectDateAdapter = new SelectDateAdapter(R.layout.item_select_date,dateBeanList);
        recyclerView.setAdapter(selectDateAdapter);

        selectDateAdapter.setHeaderView(createHeader());
        // The adapter's listener hands back the chosen value s, which becomes the "date" extra.
        selectDateAdapter.setListener(s->{
            Intent intent = new Intent();
            intent.putExtra("date",s);
            setResult(RESULT_OK,intent);
            finish();
        });

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    public void loadTask() {
        Observable.create((ObservableEmitter<List<DateBean>> e) -> {
            try {
                List<DateBean> beans = new ArrayList<>();
                int countNumber = 6;
                for (int i = 0; i < countNumber; i++) {
                    // A fresh calendar per pass, so each month is counted back from now, not from
                    // the previous pass.
                    Calendar calendar = Calendar.getInstance(Locale.getDefault());
                    DateBean bean = new DateBean();
                    if (i > 0) {
                        // Adding -i months keeps the day where the target month allows; on the
                        // 31st, a 30-day month yields the 30th.
                        calendar.add(Calendar.MONTH, -i);
                    }
                    //年
                    int year = calendar.get(Calendar.YEAR);
                    //月
                    int month = calendar.get(Calendar.MONTH) + 1;
                    //日
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    // Zero-pads month and day into a year-month-day string, so month 3 and day 7
                    // give "-03-07".
                    StringBuffer date = new StringBuffer().append(year);
                    date.append("-");
                    date.append(month > 9 ? month : "0" + month);
                    date.append("-");
                    date.append(day > 9 ? day : "0" + day);
                    // The last argument is true for every month except the current one (i == 0).
                    bean.dataList = DateView.MathUtils.mathDay(this,date.toString(),i > 0);
                    // Label with unpadded month, so month 3 reads "3月" after the year.
                    bean.showYearMonth = new StringBuffer().append(year).append("年").append(month).append("月").toString();
                    beans.add(bean);
                }
                //反转
                Collections.reverse(beans);
                e.onNext(beans);
            } catch (Exception e1) {
                // Any failure while building goes to onError, which the subscriber shows as a
                // toast with the exception message.
                e.onError(e1);
            }

        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<DateBean> beans)->{
                    dateBeanList.addAll(beans);
                    selectDateAdapter.notifyDataSetChanged();
                    // Scrolls to position beans.size(), 6, the far end of the list where the
                    // reversed data puts the current month.
                    scrollIndexPosition(recyclerView,beans.size());
                },throwable -> {
                    ToastUtil.showShortToast(getApplicationContext(),throwable.getMessage());
                });
    }

    private TextView createHeader(){
        TextView tv = new TextView(this);
        tv.setText("仅保留最近半年的数据");
        tv.setTextColor(Color.parseColor("#ff666666"));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(13f);
        // Fixed header size of 375 by 72 dp, converted to pixels for the current screen density.
        tv.setLayoutParams(new RecyclerView.LayoutParams((int) DisplayUtil.dip2px(this,375f), (int) DisplayUtil.dip2px(this,72f)));
        return tv;
    }


    //recyclercView 移动到指定位置
    private void scrollIndexPosition(RecyclerView recyclerView,int position) {
        // Only LinearLayoutManager offers scrollToPosition here, so other or missing managers are
        // left alone.
        if (recyclerView.getLayoutManager() == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPosition(position);
    }
}
