/*
 * Binds a sectioned list of months: header rows show the section's header text, and item rows show
 * the month of each entry's Calendar followed by the 月 character.
 */
package com.talvira.businesssecretary.main.my.activity.adapter;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseSectionQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.my.activity.bean.BSEntityMonthItem;
import com.talvira.businesssecretary.main.my.activity.bean.BSEntityMonthSection;

import java.util.Calendar;
import java.util.List;

public class BSEvaluateMothSelectAdapter extends BaseSectionQuickAdapter<BSEntityMonthSection, BaseViewHolder> {

    public BSEvaluateMothSelectAdapter(int layoutResId, int sectionHeadResId, List<BSEntityMonthSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BSEntityMonthSection item) {
        helper.setText(R.id.tv_section, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSEntityMonthSection item) {
        BSEntityMonthItem BSEntityMonthItem = item.t;
        // Calendar.MONTH is zero-based, so 1 is added for display: a January calendar gives 0 + 1,
        // shown as "1月". The two ints are added before the string is joined because + runs left to
        // right.
        helper.setText(R.id.tv_month, BSEntityMonthItem.getCalendar().get(Calendar.MONTH) + 1 + "月");
    }

}
