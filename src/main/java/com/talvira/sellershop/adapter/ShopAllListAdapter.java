/*
 * Binds one goods row per GoodsBean: a thumbnail loaded through GlideUtil, the goods name, and the
 * sale price after a yen sign. No click targets are registered.
 */
package com.talvira.sellershop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;

import java.util.List;

public class ShopAllListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public ShopAllListAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {

        Context context = helper.itemView.getContext();

        ImageView imageView = helper.getView(R.id.shop_manager_iv_icon);

        // Loads with the row view's context, the same one used by the other views in this row.
        GlideUtil.show(context, item.getGoodsThumb(), imageView);
        helper.setText(R.id.tv_good_name, item.getGoodsName());
        helper.setText(R.id.tv_amount, "¥" + item.getSalePrice());
    }
}
