/*
 * Binds goods that can be set up for group buying: a rounded thumbnail, name, original price and
 * stock count. Only the settings button is registered for child clicks.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.SingleShopListBean;

import java.util.List;

/**
 * 拼单-选商品列表展示
 */

public class SingleShopListAdapter extends BaseMultiPageAdapter<SingleShopListBean, BaseViewHolder> {

    public SingleShopListAdapter(int layoutResId, @Nullable List<SingleShopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleShopListBean item) {

        ImageView iv_shop = helper.getView(R.id.iv_shop);
        // Uses the same rounded-corner load and radius argument as the group-buy list rows.
        GlideUtil.showRoundCorner(mContext, item.getGoodsThumb(), 5, iv_shop);
        helper.setText(R.id.tv_shop_name, item.getGoodsName());
        helper.setText(R.id.tv_shop_price, "原价：¥" + item.getSalePrice());
        helper.setText(R.id.tv_shop_count, "库存：" + item.getGoodsNumber() + "件");

        // The settings button is the only child view whose taps reach the host's child-click
        // handler.
        helper.addOnClickListener(R.id.tv_shop_setting);
    }
}
