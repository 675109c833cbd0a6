package com.talvira.businesssecretary.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bean.BsWorkTimeListBean;

import java.util.List;

/**
 * Rows of the bottom choice dialogs (work days, working hours, probation period): one name per
 * row, the click goes to the dialog's item click listener.
 */
public class BsMyWorkTimeAdapter extends BaseQuickAdapter<BsWorkTimeListBean, BaseViewHolder> {

    public BsMyWorkTimeAdapter(int layoutResId, @Nullable List<BsWorkTimeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BsWorkTimeListBean item) {
        helper.setText(R.id.tv_bs_work_time_item, item.workTimeName);
    }
}
