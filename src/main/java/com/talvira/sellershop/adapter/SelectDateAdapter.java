/*
 * Shows a calendar in which each DateBean row is one month. A DateView renders the month's day
 * data, a label shows the year-month text, and a tapped day is forwarded as a date string to the
 * single Listener set on the adapter.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.DateBean;
import com.talvira.sellershop.view.DateView;

import java.util.List;

/**
 * 日历适配器
 */
public class SelectDateAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {

    public SelectDateAdapter(int layoutResId, @Nullable List<DateBean> data) {
        super(layoutResId, data);
    }

    private Listener listener;

    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        DateView dateView =  helper.getView(R.id.select_date_view);
        dateView.setDataList(item.dataList);
        // The listener field is read at click time rather than at bind time. A listener set after
        // rows are bound therefore still receives taps, and with no listener set the taps are
        // dropped.
        dateView.setClickListener(date -> {
            if (listener != null) {
                listener.selectDate(date);
            }
        });

        helper.setText(R.id.select_date_show_tv, item.showYearMonth);

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void selectDate(String date);
    }
}
