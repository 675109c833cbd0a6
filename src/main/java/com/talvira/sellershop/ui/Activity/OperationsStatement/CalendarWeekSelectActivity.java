/*
 * Builds six months of weeks and shows them in a four-column grid. Each chosen week goes back to
 * the caller as an EntityWeekItem under "Calendar" with code RESULTCODE. getCalendarData fills
 * datas newest month first, and within a month the last week comes first, with the month's header
 * added after its weeks. The grid's layout manager takes 4 spans and a final true flag. Blank
 * padding items keep each month's block to whole rows. A tap is accepted only on a non-header week
 * whose Monday is not later than the moment the screen was created.
 */
package com.talvira.sellershop.ui.Activity.OperationsStatement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.talvira.sellershop.R;
import com.talvira.sellershop.adapter.WeekSelectAdapter;
import com.talvira.sellershop.bean.EntityWeekItem;
import com.talvira.sellershop.bean.EntityWeekSection;
import com.talvira.sellershop.view.TitleToolbar;
import com.talvira.sellershop.view.layoutManager.RTLGridLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarWeekSelectActivity extends AppCompatActivity{

    /**
     * Differs from the month picker's 144, so a caller can tell which picker answered.
     */
    public static final int RESULTCODE=143;

    private Calendar calendarDefault;

    /**
     * Number of months built, counting back from the current one.
     */
    private int month=6;

    private TitleToolbar mToolbar;

    private RecyclerView mRecyclerView;

    private List<EntityWeekSection> datas;

    private WeekSelectAdapter weekSelectAdapter;

    public static void toActivity(Context context){
        context.startActivity(new Intent(context,CalendarWeekSelectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        datas=new ArrayList<>();
        setContentView(R.layout.activity_calendar_week_select);
        calendarDefault=Calendar.getInstance();
        getCalendarData();
        initView();
    }

    private void initView() {
        mRecyclerView= findViewById(R.id.recyclerView);
        RTLGridLayoutManager rtlGridLayoutManager=new RTLGridLayoutManager(this,4,RTLGridLayoutManager.VERTICAL,true);
        mRecyclerView.setLayoutManager(rtlGridLayoutManager);
        weekSelectAdapter=new WeekSelectAdapter(R.layout.layout_week_item,R.layout.layout_week_section,datas);
        // Inflated against the parent without attaching so it gets layout params; added at the
        // list end, the same end where each month's header sits after its weeks.
        View view = getLayoutInflater().inflate(R.layout.layout_week_head, (ViewGroup) mRecyclerView.getParent(), false);
        weekSelectAdapter.addFooterView(view);
        mRecyclerView.setAdapter(weekSelectAdapter);
        weekSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EntityWeekSection weekSection= datas.get(position);
                if (weekSection.isHeader)
                    return;
                // Compares the week's Monday with calendarDefault, set in onCreate, so weeks
                // starting in the future are ignored.
                if (weekSection.t.getCalendarStart().getTime().getTime()<=calendarDefault.getTime().getTime()) {
                    Intent intent = new Intent();
                    intent.putExtra("Calendar", (EntityWeekItem) weekSection.t);
                    setResult(RESULTCODE, intent);
                    finish();
                }
            }
        });

        mToolbar= findViewById(R.id.toolbar);
    }

    /**
     * i runs from month - 1 down to 0, so the offset i - month + 1 goes 0, -1, ... -5: the current
     * month first, the oldest last.
     */
    private void getCalendarData() {
        for (int i=month-1; i>=0; i--){
            Calendar calendar = (Calendar) calendarDefault.clone();
            calendar.add(Calendar.MONTH,i-month+1);
            // Together with the next line this moves to the month's first Monday.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
            Calendar calendarStart = (Calendar) calendar.clone();
            // The number of Mondays in the month, 4 or 5, taken as its week count.
            int weekOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_WEEK_IN_MONTH);
            // Pads a five-week month with 8 - 5 = 3 blanks, making 8 items, two full rows of 4; a
            // four-week month already fills one row.
            if (weekOfMonth>4){
                for (int j=0; j<8-weekOfMonth; j++){
                    datas.add(new EntityWeekSection(new EntityWeekItem()));
                }
            }
            // Jumps past the last Monday so the loop can walk backward, emitting weeks from last
            // to first.
            calendar.add(Calendar.DAY_OF_WEEK_IN_MONTH,weekOfMonth);
            for (int j=weekOfMonth-1;j>=0;j--){
                // Each pass takes this week's Sunday as the end, steps back one week and takes
                // that week's Monday as the start.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                Calendar calendarEnd= (Calendar) calendar.clone();
                calendar.add(Calendar.DAY_OF_WEEK_IN_MONTH, -1);
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                Calendar calendarStart1 = (Calendar) calendar.clone();
                datas.add(new EntityWeekSection(new EntityWeekItem(calendarStart1,calendarEnd)));
            }
            // The month label, built from the first Monday's year and month, comes after the
            // month's weeks.
            datas.add(new EntityWeekSection(true,calendarStart.get(Calendar.YEAR)+"年"+(calendarStart.get(Calendar.MONTH)+1)+"月"));
        }
    }
}
