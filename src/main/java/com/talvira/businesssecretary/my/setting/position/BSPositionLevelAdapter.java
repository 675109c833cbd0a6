/*
 * Shows one row per level, with its name and an icon that reflects the bean's isSelect flag. The
 * activity toggles the flag and then refreshes the list.
 */
package com.talvira.businesssecretary.my.setting.position;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.my.setting.model.BSPositionListViewModel;

import java.util.List;

public class BSPositionLevelAdapter extends BaseQuickAdapter<BSPositionListViewModel.LevelConfigListBean, BaseViewHolder> {


    public BSPositionLevelAdapter(@Nullable List<BSPositionListViewModel.LevelConfigListBean> data) {
        super(R.layout.bs_item_position_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSPositionListViewModel.LevelConfigListBean item) {
        helper.setText(R.id.name, item.LevelName);
        // Both icon branches are set on every bind, so a reused row never keeps the state of the
        // item it showed before.
        if (item.isSelect) {
            helper.setImageResource(R.id.select, R.mipmap.bs_select_icon_select);
        } else {
            helper.setImageResource(R.id.select, R.mipmap.bs_select_icon_normal);
        }
    }
}
