/*
 * Shows a paged list of recommended goods. Each row has a radio-style selection image, a title, a
 * price and a rounded thumbnail, and the last row gets a different divider state.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.RecommandGoodsBean;

import java.util.List;

public class RecommandGoodsAdapter extends BaseMultiPageAdapter<RecommandGoodsBean, BaseViewHolder> {

    public RecommandGoodsAdapter(int layoutResId, @Nullable List<RecommandGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommandGoodsBean item) {
        ImageView radioBtn = helper.getView(R.id.iv_is_select);
        // The radio image follows the bean's isSelect flag, so a toggle shows only after that row
        // is rebound.
        if(item.isSelect()){
            radioBtn.setImageResource(R.mipmap.icon_radiobutton_true);
        }else {
            radioBtn.setImageResource(R.mipmap.icon_radiobutton_false);
        }

        // Only the row at getItemCount() - 1 passes false to setGone; for example, with 4 rows
        // only position 3 differs.
        if(helper.getAdapterPosition() == getItemCount() - 1){
            helper.setGone(R.id.view, false);
        }else {
            helper.setGone(R.id.view, true);
        }
        helper.setText(R.id.tv_title, item.getGoodsName());
        helper.setText(R.id.tv_price, "¥" + item.getSalePrice());
        ImageView imageView = helper.getView(R.id.iv_recommand);
        GlideUtil.showRoundCorner(mContext, item.getGoodsThumb(), R.mipmap.base_default_img, 2, imageView);

    }
}
