/*
 * Lists GoodsBean items with the given layout and data. Binding reads the row's context and looks
 * up its icon view but sets no content on either, so each row shows the layout as inflated.
 */
package com.talvira.sellershop.adapter.viewhodler;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;

import java.util.List;

public class CategoriesAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private String beenRemovedOrAddedToText;

    public CategoriesAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        helper.itemView.getContext();
        ImageView imgView  = helper.getView(R.id.iv_icon);
    }

}
