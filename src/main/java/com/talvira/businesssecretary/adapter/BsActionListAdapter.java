package com.talvira.businesssecretary.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.my.setting.model.BsTaskActionListModel;

import java.util.List;

/**
 * Task problem list: the step number, the problem text and an edit button whose click reaches
 * the activity's item child click listener.
 */
public class BsActionListAdapter extends BaseQuickAdapter<BsTaskActionListModel, BaseViewHolder> {

    public BsActionListAdapter(int layoutResId, @Nullable List<BsTaskActionListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BsTaskActionListModel item) {
        helper.setText(R.id.tv_bs_action_no, item.StepNo == null ? "" : item.StepNo)
                .setText(R.id.tv_bs_action_title, item.Problem == null ? "" : item.Problem)
                .addOnClickListener(R.id.tv_bs_action_edit);
    }
}
