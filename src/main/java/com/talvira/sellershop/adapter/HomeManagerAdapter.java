/*
 * Binds home summary cards, each with a title and two count-and-label pairs. The final card is
 * treated differently for the iv_right view.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.HomeManageNewDataBean;

import java.util.List;

public class HomeManagerAdapter extends BaseQuickAdapter<HomeManageNewDataBean, BaseViewHolder> {

    public HomeManagerAdapter(int layoutResId, @Nullable List<HomeManageNewDataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeManageNewDataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_order_count, item.getOneCount());
        helper.setText(R.id.tv_order, item.getOneTitle());
        helper.setText(R.id.tv_money_all, item.getTwoCount());
        helper.setText(R.id.tv_money, item.getTwoTitle());

        // Compares the holder position with the last data index. For a list of 4 items, position 3
        // passes false to setGone and positions 0 to 2 pass true.
        if (helper.getPosition() == getData().size() - 1){
            helper.setGone(R.id.iv_right,false);
        } else {
            helper.setGone(R.id.iv_right,true);
        }
    }
}
