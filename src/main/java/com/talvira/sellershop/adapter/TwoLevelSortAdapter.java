/*
 * Renders category rows in a paged list. Each row shows the category name and its goods count. Its
 * edit and delete buttons are registered as child clicks, so the owning screen can tell them apart
 * by view id. For example, a goods count of 12 appears as "商品数量：12个".
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.SortListBean;

import java.util.List;

public class TwoLevelSortAdapter extends BaseMultiPageAdapter<SortListBean, BaseViewHolder> {
    public TwoLevelSortAdapter(int layoutResId, @Nullable List<SortListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListBean item) {
        TextView nameTV = helper.getView(R.id.one_level_sort_name_tv);
        nameTV.setText(item.getCateName());
        helper.setText(R.id.one_level_sort_total_size_tv, String.format("商品数量：%d个", item.getGoodsNum()));
        helper.addOnClickListener(R.id.one_level_sort_edit_btn)
                .addOnClickListener(R.id.one_level_sort_delete_btn);
    }

}
