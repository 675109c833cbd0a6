/*
 * Shows only each level's name in a row, with no selection state. The hosting activity handles
 * what a tap does.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;

import java.util.List;

public class BSSelectPositionLevelAdapter extends BaseQuickAdapter<BSPositionListViewModel.LevelConfigListBean, BaseViewHolder> {


    public BSSelectPositionLevelAdapter(@Nullable List<BSPositionListViewModel.LevelConfigListBean> data) {
        super(R.layout.bs_item_select_position_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSPositionListViewModel.LevelConfigListBean item) {
        // Only LevelName is bound. Other fields of the bean have no effect on the row.
        helper.setText(R.id.level, item.LevelName);
    }
}
