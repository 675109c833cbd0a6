/*
 * Adapter for OrderListBean rows on BaseQuickAdapter. Each row is inflated from the given layout
 * id, and convert writes no data into it, so rows show the layout as it is defined.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.bean.OrderListBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    ///:TODO 订单列表的Item
    public OrderListAdapter(int layoutResId, @Nullable List<OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {

    }

}
