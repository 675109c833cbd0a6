/*
 * Shows weeks grouped under section headers. Header entries get their header text, and week
 * entries get a "第N周" label plus a month.day range. The range is greyed out when the week starts
 * after the moment the adapter was created. Entries without a start calendar pass false to setGone
 * for both text views instead.
 */
package com.talvira.sellershop.adapter;

import android.graphics.Color;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseSectionQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityWeekItem;
import com.talvira.sellershop.bean.EntityWeekSection;

import java.util.Calendar;
import java.util.List;

public class WeekSelectAdapter extends BaseSectionQuickAdapter<EntityWeekSection, BaseViewHolder> {



    public WeekSelectAdapter(int layoutResId, int sectionHeadResId, List<EntityWeekSection> data) {
        super( layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, EntityWeekSection item) {
        helper.setText(R.id.tv_section,item.header);
    }

    /**
     * Captured once, when the adapter is constructed, so later weeks are judged against that
     * moment rather than against the time each row is bound.
     */
    private Calendar calendarDefault = Calendar.getInstance();
    @Override
    protected void convert(BaseViewHolder helper, EntityWeekSection item) {
        EntityWeekItem entityWeekItem = item.t;

        if(entityWeekItem.getCalendarStart() == null) {
            helper.setGone(R.id.tv_week,false);
            helper.setGone(R.id.tv_date,false);
        }
        else {
            helper.setGone(R.id.tv_week,true);
            helper.setGone(R.id.tv_date,true);
            // DAY_OF_WEEK_IN_MONTH counts seven-day blocks from the 1st, so a start on the 15th
            // gives 3 and the label "第3周".
            helper.setText(R.id.tv_week, "第" + entityWeekItem.getCalendarStart().get(Calendar.DAY_OF_WEEK_IN_MONTH) + "周");
            // Calendar months are zero-based, hence the +1; a week from March 15 to March 21 reads
            // "3.15-3.21". The end calendar is read without a check, so it must be set whenever a
            // start is.
            helper.setText(R.id.tv_date, (entityWeekItem.getCalendarStart().get(Calendar.MONTH) + 1) + "." + entityWeekItem.getCalendarStart().get(Calendar.DAY_OF_MONTH)
                    + "-" + (entityWeekItem.getCalendarEnd().get(Calendar.MONTH) + 1) + "." + entityWeekItem.getCalendarEnd().get(Calendar.DAY_OF_MONTH));
            if (entityWeekItem.getCalendarStart().getTime().getTime() > calendarDefault.getTime().getTime()) {
                helper.setTextColor(R.id.tv_week, Color.parseColor("#dfdfe0"));
                helper.setTextColor(R.id.tv_date, Color.parseColor("#dfdfe0"));
            } else {
                helper.setTextColor(R.id.tv_week, Color.parseColor("#1B1D2C"));
                helper.setTextColor(R.id.tv_date, Color.parseColor("#1B1D2C"));
            }
        }
    }

}
