/*
 * Shows one text row per CommonBaseMessage. changeData refills the existing list and redraws every
 * row.
 */
package com.talvira.sellershop.adapter;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.CommonBaseMessage;

import java.util.List;

public class ShopTypeAdapter extends BaseQuickAdapter<CommonBaseMessage, BaseViewHolder> {

    public ShopTypeAdapter(int layoutResId, List<CommonBaseMessage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBaseMessage item) {
        helper.setText(R.id.tv_content, item.getText());
    }

    /**
     * Clears and refills the existing backing list instead of swapping references. Passing mData
     * itself leaves it empty, because the clear runs before the copy.
     */
    public void changeData(List<CommonBaseMessage> commonBaseMessages) {
        mData.clear();
        mData.addAll(commonBaseMessages);
        notifyDataSetChanged();
    }
}
