/*
 * Binds each order waiter entry to a row of a recycler list. Each row shows the amount received,
 * prefixed with 实收 and a yuan sign, and the store account name, using the row layout the caller
 * supplies.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.AssociationResultBean;

import java.util.List;

public class AssociationResultAdapter extends BaseQuickAdapter<AssociationResultBean.OrderWaitersBean, BaseViewHolder> {
    public AssociationResultAdapter(int layoutResId, @Nullable List<AssociationResultBean.OrderWaitersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssociationResultBean.OrderWaitersBean item) {
        // The amount is concatenated as is, so no rounding or decimal padding happens here.
        helper.setText(R.id.item_association_result_price_tv,"实收 ￥"+item.getAmount());
        helper.setText(R.id.item_association_result_name_tv,item.getStoreAccountName());
    }
}
