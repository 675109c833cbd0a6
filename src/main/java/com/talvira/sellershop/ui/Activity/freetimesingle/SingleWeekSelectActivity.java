/*
 * Shows seven day rows numbered 1-7, pre-selects those found in the incoming weekBean, and on save
 * sends the selected rows back in an event. The adapter holds the multi-selection state: item
 * clicks toggle it, loadData seeds it, and the save handler reads it.
 */
package com.talvira.sellershop.ui.Activity.freetimesingle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.base.baselibrary.Util.ToastUtil;
import com.base.baselibrary.base.BasePresenter;
import com.base.baselibrary.intent.BindKey;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.SingleWeekSelectAdapter;
import com.talvira.sellershop.bean.SingleWeekBean;
import com.talvira.sellershop.event.EventAction;
import com.talvira.sellershop.event.core.EventMessage;
import com.talvira.sellershop.ui.Activity.BaseActivityImpl;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.divider.LinearLayoutManagerDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick promotion days numbered 1-7. The result is posted as EventAction.action_set_data to
 * FreeTimeSingleConditionActivity, not returned as an activity result.
 */
public class SingleWeekSelectActivity extends BaseActivityImpl{

    /**
     * The index is the day number minus one, so day 1 maps to the first name.
     */
    private final String[] weekArray = {"周一","周二","周三","周四","周五","周六","周日"};

    private SingleWeekSelectAdapter selectAdapter;

    @BindKey(key = "weekBean")
    private WeekBean weekBean;

    private static final String TAG = "SingleWeekSelectActivity";

    private long startTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Taken before super.onCreate so the idle-task log line measures the delay from the very
        // start of creation.
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_week_select);
        initView();
        addIdleTask(()->{
            loadData();
        });
    }

    private void loadData() {
        Log.i(TAG,"执行 idle task " + (System.currentTimeMillis() - startTime));
        List<SingleWeekBean> weekList = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            SingleWeekBean singleWeekBean = new SingleWeekBean().setWeek(i).setWeekStr(weekArray[i - 1]);
            weekList.add(singleWeekBean);
        }

        // Incoming days are matched to the new rows by week number, and numbers with no match are
        // skipped. FreeTimeSingleConditionActivity always sends a holder whose list is non-null.
        if (weekBean.getSingleWeekBeanList().size() > 0){
            List<SingleWeekBean> selectedList =  new ArrayList<>();
            for (SingleWeekBean singleWeekBean : weekBean.getSingleWeekBeanList()) {
                for (SingleWeekBean singleWeekBean1 : weekList) {
                   if (singleWeekBean.getWeek() == singleWeekBean1.getWeek()){
                       singleWeekBean1.setSelect(true);
                       // The collected items are the same row objects that are shown, not the
                       // incoming ones, so the adapter's selection refers to the rows it displays.
                       selectedList.add(singleWeekBean1);
                       break;
                   }
                }
            }
           selectAdapter.setMultiSelectList(selectedList);
        }

        selectAdapter.replaceData(weekList);
    }

    private void initView() {
        TitleToolbar toolbar = findViewById(R.id.single_select_week_title_bar);
        toolbar.setRightText("保存");
        toolbar.setOnRightClickListener(() -> {
            List<SingleWeekBean> singleWeekBeans = selectAdapter.getMultiSelectItems();
            // An empty selection is refused, so the receiver always gets at least one day.
            if (singleWeekBeans.size() == 0){
                ToastUtil.showShortToast(getApplicationContext(),"请选择特惠周期");
                return;
            }
            Bundle bundle = new Bundle();
            // A new holder is sent rather than the incoming one, so only the current selection is
            // passed on.
            WeekBean weekBean = new WeekBean();
            weekBean.setSingleWeekBeanList(singleWeekBeans);
            bundle.putSerializable("weekBean",weekBean);
            // The screen closes before the event is posted; the choice travels only in the event
            // bundle.
            finish();
            EventMessage.create()
                    .setAction(EventAction.action_set_data)
                    .setReceivers(FreeTimeSingleConditionActivity.TAG)
                    .setData(bundle)
                    .notifyEvent();
        });
        RecyclerView recyclerView = findViewById(R.id.single_select_week_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearLayoutManagerDivider(this, LinearLayoutManager.VERTICAL));
        selectAdapter = new SingleWeekSelectAdapter(R.layout.item_single_week_select);
        recyclerView.setAdapter(selectAdapter);
        // A click only toggles the selection; nothing is sent until save.
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectAdapter.notifySelect(position);
        });
    }

    /**
     * Serializable so it can be put in a Bundle, both when this screen is opened and in the event
     * sent back.
     */
    public static class WeekBean implements Serializable{
        private List<SingleWeekBean> singleWeekBeanList;

        public List<SingleWeekBean> getSingleWeekBeanList() {
            return singleWeekBeanList;
        }

        public WeekBean setSingleWeekBeanList(List<SingleWeekBean> singleWeekBeanList) {
            this.singleWeekBeanList = singleWeekBeanList;
            return this;
        }
    }
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void handleEvent(int action, Bundle data) {
    }
}
