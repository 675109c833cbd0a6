/*
 * Binds group-buy goods rows. The type fixed at construction sets the buttons: "1" hides tv_up and
 * labels the other button for taking goods down, and any other type shows tv_up and labels it for
 * editing. Each row shows an image, name, original price, the join condition (participant count
 * within a number of hours), remaining stock and the count already joined.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.SingleAllListBean;

import java.util.List;

/**
 * 拼单——拼单列表adapter
 */

public class SingleAllListAdapter extends BaseMultiPageAdapter<SingleAllListBean, BaseViewHolder> {

    /**
     * Compared with "1" through equals, so null counts as the non-"1" case.
     */
    private String currentType;


    public SingleAllListAdapter(int layoutResId, @Nullable List<SingleAllListBean> data, String type) {
        super(layoutResId, data);
        this.currentType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleAllListBean item) {

        //type 1下架
        if ("1".equals(currentType)) {
            helper.setGone(R.id.tv_up, false);
            helper.setText(R.id.tv_edit_or_down, "下架");
        } else {
            helper.setGone(R.id.tv_up, true);
            helper.setText(R.id.tv_edit_or_down, "编辑");
        }

        ImageView iv_shop = helper.getView(R.id.iv_shop);
        GlideUtil.showRoundCorner(mContext, item.getGoodsImg(), 5, iv_shop);
        helper.setText(R.id.tv_shop_name, item.getGoodsName());
        helper.setText(R.id.tv_shop_price, "原价：¥" + item.getSalePrice());
        helper.setText(R.id.tv_single_idea, "拼单条件：" + item.getPartakeNum() + "人" +
                item.getEffectiveHour() + "小时内");
        helper.setText(R.id.tv_shop_count, "库存：" + item.getUsableStockNum() + "件");
        // Joined count is total stock minus usable stock: 50 and 38 show 12.
        helper.setText(R.id.tv_single_count, "已拼：" + (item.getStockNum() - item.getUsableStockNum()) + "件");

        // Both buttons go to the host's child-click handler, which sees the same view ids in both
        // modes.
        helper.addOnClickListener(R.id.tv_up).addOnClickListener(R.id.tv_edit_or_down);
    }
}
