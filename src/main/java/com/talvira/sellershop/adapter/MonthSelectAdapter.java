/*
 * Shows a sectioned month picker. Header entries display their header text, and ordinary entries
 * display the month of the wrapped Calendar followed by the month character.
 */
package com.talvira.sellershop.adapter;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseSectionQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.EntityMonthSection;

import java.util.Calendar;
import java.util.List;

public class MonthSelectAdapter  extends BaseSectionQuickAdapter<EntityMonthSection, BaseViewHolder> {
    public MonthSelectAdapter(int layoutResId, int sectionHeadResId, List<EntityMonthSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, EntityMonthSection item) {
        helper.setText(R.id.tv_section, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntityMonthSection item) {
        // Calendar.MONTH counts from zero, so adding 1 turns January's 0 into 1. Because + is
        // evaluated left to right, the addition happens before the string concatenation.
        helper.setText(R.id.tv_month, item.t.getCalendar().get(Calendar.MONTH) + 1 + "月");
    }
}
