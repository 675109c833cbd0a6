/*
 * Binds each part entry to a row showing the part name and its people count.
 */
package com.talvira.businesssecretary.main.my.activity.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.bean.BSMyEvaluatePartBean;

import java.util.List;

public class BsEvaluateWithMePartAdapter extends BaseQuickAdapter<BSMyEvaluatePartBean, BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain the tv_bs_part and tv_bs_people_count
     * views that convert fills.
     */
    public BsEvaluateWithMePartAdapter(int layoutResId, @Nullable List<BSMyEvaluatePartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSMyEvaluatePartBean item) {
        helper.setText(R.id.tv_bs_part, item.part);
        helper.setText(R.id.tv_bs_people_count, item.count);
    }

}
