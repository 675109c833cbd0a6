/*
 * Renders a sales ranking of goods, with a medal image for the top three rows and the rank number
 * for the rest. Each row then shows the name, unit price, quantity and total amount.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.View.IconImageView;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsSaleBean;

import java.util.List;

public class GoodsSaleAdapter extends BaseMultiPageAdapter<GoodsSaleBean,BaseViewHolder>{
    public GoodsSaleAdapter(int layoutResId, @Nullable List<GoodsSaleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSaleBean item) {
        IconImageView mIconIv=helper.getView(R.id.item_goods_sale_tip_iv);
        // Rank comes from the row's adapter position, not from the item, so the ranking follows
        // the order of the list.
        if (helper.getAdapterPosition()==0){
            mIconIv.setImageResource(R.mipmap.leader_board_one_iv);
        }else if(helper.getAdapterPosition()==1){
            mIconIv.setImageResource(R.mipmap.leader_board_two_iv);
        }else if(helper.getAdapterPosition()==2){
            mIconIv.setImageResource(R.mipmap.leader_board_threed_iv);
        }else{
            // Positions are zero-based, so position 3 shows 4.
            mIconIv.showIcon(IconImageView.IconType.text,""+(helper.getAdapterPosition()+1));
        }
        helper.setText(R.id.item_goods_sale_name_tv,item.getGoodsName());
        helper.setText(R.id.item_goods_sale_price_tv,"￥"+item.getGoodsSalePrice());
        // Quantity is turned into text by concatenating it with an empty string.
        helper.setText(R.id.item_goods_sale_size_tv,""+item.getGoodsNumber());
        helper.setText(R.id.item_goods_sale_total_money_tv,"￥"+item.getTotalAmount());
    }
}
