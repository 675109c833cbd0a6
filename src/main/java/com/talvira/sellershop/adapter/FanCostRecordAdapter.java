/*
 * Shows fan spending records in a pageable list with a fixed row layout: avatar, nickname,
 * creation time, goods name and total amount.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.base.baselibrary.View.IconImageView;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.FanCostRecordBean;

import java.util.List;

public  class FanCostRecordAdapter extends BaseMultiPageAdapter<FanCostRecordBean,BaseViewHolder>{
    public  FanCostRecordAdapter(@Nullable List<FanCostRecordBean> data) {
        super(R.layout.item_fan_cost_record_layout_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FanCostRecordBean item) {
        IconImageView mIconIV=helper.getView(R.id.fan_cost_record_icon_iv);
        // Without a head image URL, the avatar falls back to a text badge built from the nickname
        // on a background; otherwise the URL is shown as an image.
        if (TextUtils.isEmpty(item.getHeadImg())){
            mIconIV.showIcon(IconImageView.IconType.text_bg, item.getUserNick());
        }else{
            mIconIV.showIcon(IconImageView.IconType.image, item.getHeadImg());
        }
        helper.setText(R.id.fan_cost_record_name_tv,item.getUserNick());
        helper.setText(R.id.fan_cost_record_date_tv,item.getCreateTime());
        helper.setText(R.id.fan_cost_record_goods_tv,item.getGoodsName());
        // The total is appended after the ￥ sign as is, with no formatting.
        helper.setText(R.id.fan_cost_record_price_tv,"￥"+item.getTotalAmount());
    }
}
