/*
 * Binds one ranking row per evaluation entry, showing the rank, the user name and the total,
 * praise and difference scores as text.
 */
package com.talvira.businesssecretary.main.my.activity.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.my.model.BSEvaluateEachOtherModel;

import java.util.List;

public class BsEvaluateEachOtherAdapter extends BaseQuickAdapter<BSEvaluateEachOtherModel, BaseViewHolder> {
    public BsEvaluateEachOtherAdapter(int layoutResId, @Nullable List<BSEvaluateEachOtherModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSEvaluateEachOtherModel item) {
        // The rank is the zero-based holder position plus one, so the first row shows "1". The sum
        // is worked out before the empty-string join turns it into text.
        helper.setText(R.id.tv_rank, helper.getPosition()+1+"");
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_all_part, item.getTotalScore()+"");
        helper.setText(R.id.tv_good_part,item.getPraiseScore()+"");
        helper.setText(R.id.tv_bad_part, item.getDifferenceScore()+"");
    }
}
