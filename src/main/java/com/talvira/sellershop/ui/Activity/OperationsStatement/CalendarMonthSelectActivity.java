/*
 * Builds the last six months, ending with the current one, as a flat list with a year header
 * before each new year. It shows them in a three-column grid and returns the tapped month's
 * Calendar to the caller. onCreate fills list through getMonthData before initView hands that same
 * list to the adapter, so the data exists before the grid is bound. A tap on a month puts its
 * Calendar in the result under "Calendar" with code RESULTCODE and closes the screen.
 */
package com.talvira.sellershop.ui.Activity.OperationsStatement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.MonthSelectAdapter;
import com.talvira.sellershop.bean.EntityMonthItem;
import com.talvira.sellershop.bean.EntityMonthSection;
import com.talvira.sellershop.view.TitleToolbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarMonthSelectActivity extends AppCompatActivity {

    /**
     * Result code the caller must check for, instead of RESULT_OK, to read the chosen month.
     */
    public static final int RESULTCODE=144;

    private Calendar calendarDefault;

    /**
     * Number of months listed; getMonthData starts month - 1 months back so the range ends at the
     * current month.
     */
    private int month=6;

    private TitleToolbar mToolbar;

    private RecyclerView mRecyclerView;

    private List<EntityMonthSection> list;

    private MonthSelectAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_month_select);
        calendarDefault=Calendar.getInstance();
        list=new ArrayList<>();
        getMonthData();
        initView();
    }

    /**
     * Walks forward one month at a time and adds a year header whenever the year differs from the
     * previous item's. Example: if the current month is February of year Y, the months run from
     * September of Y-1 to February of Y, giving header Y-1, Sep to Dec, header Y, Jan, Feb: eight
     * entries.
     */
    private void getMonthData() {
        Calendar calendar= (Calendar) calendarDefault.clone();
        calendar.add(Calendar.MONTH,-month+1);
        // Starts at 0, which no Calendar year equals, so the first month always gets a header.
        int mCurrentYear=0;
        for (int i=0;i<month;i++){
            // Each item gets its own clone, so the later add on calendar does not move months
            // already stored.
            Calendar tc= (Calendar) calendar.clone();
            if (mCurrentYear!=tc.get(Calendar.YEAR)){
                mCurrentYear=tc.get(Calendar.YEAR);
                list.add(new EntityMonthSection(true,tc.get(Calendar.YEAR)+"年"));
            }
            list.add(new EntityMonthSection(new EntityMonthItem(tc)));
            calendar.add(Calendar.MONTH,1);
        }
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));

        // Inflated against the RecyclerView's parent without attaching, so it gets layout params;
        // the adapter then shows it above the grid.
        View leadView = getLayoutInflater().inflate(R.layout.layout_week_head, (ViewGroup) mRecyclerView.getParent(), false);

        adapter = new MonthSelectAdapter(R.layout.layout_month_item,R.layout.layout_week_section,list);
        adapter.addHeaderView(leadView);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntityMonthSection monthSection = list.get(position);
                // year headers carry no month item
                if (monthSection.isHeader)
                    return;
                EntityMonthItem monthItem = monthSection.t;
                Intent intent = new Intent();
                intent.putExtra("Calendar",monthItem.getCalendar());
                setResult(RESULTCODE,intent);
                finish();
            }
        });
    }
}
