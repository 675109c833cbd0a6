/*
 * Lists time-limited promotion goods for either the on-sale or the removed view, chosen by
 * currentType at construction. Each row shows the image, name, promotional and original prices, a
 * promotion period built from the item's time-set list, the usage time window, and stock and sold
 * counts. Taps on the up and edit-or-down buttons reach the hosting screen through child-click
 * listeners.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.FreeTimeSingleBean;

import java.util.List;

public class FreeTimeSingleAllListAdapter extends BaseMultiPageAdapter<FreeTimeSingleBean,BaseViewHolder>{
    private String currentType;
    public FreeTimeSingleAllListAdapter(int layoutResId, @Nullable List<FreeTimeSingleBean> data,String currentType) {
        super(layoutResId, data);
        this.currentType = currentType;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeTimeSingleBean item) {
        // Only the value "1" counts as on sale; any other value, null included, takes the removed
        // branch.
        if ("1".equals(currentType)){ //销售中
            helper.setGone(R.id.tv_up,false);
            helper.setText(R.id.tv_edit_or_down,"下架");
        }else{ //已下架
            helper.setGone(R.id.tv_up,true);
            helper.setText(R.id.tv_edit_or_down,"编辑");
        }
        ImageView iv_shop = helper.getView(R.id.iv_shop);
        GlideUtil.showRoundCorner(mContext, item.getGoodsThumbText(), 5f, iv_shop);
        helper.setText(R.id.tv_shop_name,item.getGoodsName());
        helper.setText(R.id.tv_shop_promotion_price,"特惠价：¥"+item.getPrice());
        helper.setText(R.id.tv_shop_price,"原价：¥"+item.getOriginalPrice());
        List<FreeTimeSingleBean.FreeTimePromotionTimeSetListBean> freeTimePromotionTimeSetList = item.getFreeTimePromotionTimeSetList();
        StringBuffer datebuffer = new StringBuffer();
        String startTime = null;
        String endTime = null;
        // The time-set list must be non-null. An empty list leaves the period blank and both times
        // null, so the usage line reads null-null.
        int size = freeTimePromotionTimeSetList.size();
        for (int i = 0; i < size; i++) {
            FreeTimeSingleBean.FreeTimePromotionTimeSetListBean dateBean = freeTimePromotionTimeSetList.get(i);
            datebuffer.append(dateBean.getPromotionDateText());
            // The separator goes only between entries, so dates A, B and C give A、B、C.
            if (i!=freeTimePromotionTimeSetList.size()-1){
                datebuffer.append("、");
            }
            // Each pass overwrites both times, so the window shown is that of the last entry.
            startTime = dateBean.getPromotionStartTimeText();
            endTime = dateBean.getPromotionEndTimeText();
        }
        // Exactly seven entries are summarised as 周一至周日 (Monday to Sunday), replacing the joined
        // list.
        if (size==7){
            datebuffer = new StringBuffer();
            datebuffer.append("周一至周日");
        }
        helper.setText(R.id.tv_single_idea,"特惠周期："+datebuffer);
        helper.setText(R.id.tv_shop_time,"使用时间："+startTime+"-"+endTime);
        helper.setText(R.id.tv_shop_count,"特惠库存："+item.getStockNum()+"件");
        helper.setText(R.id.tv_single_count,"已售："+item.getSoldNum()+"件");
        //添加item事件
        helper.addOnClickListener(R.id.tv_up) //上架
                .addOnClickListener(R.id.tv_edit_or_down); //编辑/下架
    }
}
