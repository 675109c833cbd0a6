/*
 * Drives a multi-select list of week entries on top of BaseSelectAdapter. The constructor switches
 * the base adapter to multi mode and installs an action that flips an item's select flag and
 * returns the new state. selectConvert then mirrors that state onto the row's text view and writes
 * the week string into it.
 */
package com.talvira.sellershop.adapter;

import android.widget.TextView;

import com.base.baselibrary.adapter.BaseSelectAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.SingleWeekBean;

import java.util.ArrayList;

public class SingleWeekSelectAdapter extends BaseSelectAdapter<SingleWeekBean, BaseViewHolder> {
    public SingleWeekSelectAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
        setCurrentType(SelectType.multi)
            .setMultiSelectAction(item -> {
                item.setSelect(!item.isSelect());
                return item.isSelect();
            });

    }

    @Override
    protected void selectConvert(boolean isSelect, BaseViewHolder helper, SingleWeekBean item) {
        TextView mShowTV = helper.getView(R.id.item_single_week_select_show_tv);
        mShowTV.setSelected(isSelect);
        mShowTV.setText(item.getWeekStr());
    }
}
