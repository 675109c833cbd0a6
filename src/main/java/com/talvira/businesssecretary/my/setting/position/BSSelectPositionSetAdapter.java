/*
 * Adapter over position models whose row layout comes from the caller's constructor argument.
 * convert writes nothing into the row, so each row shows only what the layout itself contains.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;

import java.util.List;

public class BSSelectPositionSetAdapter extends BaseQuickAdapter<BSPositionListViewModel, BaseViewHolder> {


    public BSSelectPositionSetAdapter(int layoutResId, @Nullable List<BSPositionListViewModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSPositionListViewModel item) {

    }
}
