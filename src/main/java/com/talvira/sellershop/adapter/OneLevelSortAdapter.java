/*
 * Binds top-level category rows in a paged list, showing the name, the number of child categories
 * and the number of goods. The edit, delete and add-child buttons are exposed as child click
 * targets.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.SortListBean;

import java.util.List;

public class OneLevelSortAdapter extends BaseMultiPageAdapter<SortListBean, BaseViewHolder> {

    public OneLevelSortAdapter(int layoutResId, @Nullable List<SortListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortListBean item) {
        TextView sortNameTv = helper.getView(R.id.one_level_sort_name_tv);
        sortNameTv.setText(item.getCateName());

        // Both counts must be integral for %d. For example, a value of 3 renders as the label,
        // then 3, then the unit character.
        helper.setText(R.id.one_level_sort_child_sort_size_tv, String.format("下级分类：%d个", item.getNextCategoryNum()));
        helper.setText(R.id.one_level_sort_total_size_tv, String.format("商品数量：%d个", item.getGoodsNum()));

        helper.addOnClickListener(R.id.one_level_sort_edit_btn)
            .addOnClickListener(R.id.one_level_sort_delete_btn)
            .addOnClickListener(R.id.one_level_sort_add_child_btn);

    }
}
