/*
 * Binds each position model to a row that shows its name and its levels text.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;

import java.util.List;

public class BSPositionSetAdapter extends BaseQuickAdapter<BSPositionListViewModel, BaseViewHolder> {


    public BSPositionSetAdapter(@Nullable List<BSPositionListViewModel> data) {
        super(R.layout.bs_item_position_set, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSPositionListViewModel item) {
        helper.setText(R.id.name, item.PositionName);
        // Levels is shown exactly as stored, so it must already be a display string.
        helper.setText(R.id.level, item.Levels);
    }
}
