/*
 * Binds goods to rows of a pageable list, showing a thumbnail, the name and the price. clear and
 * getCount give callers direct access to the contents of the backing list.
 */
package com.talvira.sellershop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.Util.Utils;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;

import java.util.List;

public class DynamicDetailsGoodsAdapter extends BaseMultiPageAdapter<GoodsBean, BaseViewHolder> {
    public DynamicDetailsGoodsAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Empties the backing list in place; no change notification is sent.
     */
    public void clear() {
        if (getData()!=null){
            getData().clear();
        }
    }

    /**
     * Returns 0 rather than failing when no list is attached.
     */
    public int getCount() {
        return getData() != null ? getData().size() : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        final Context context = helper.itemView.getContext();
        final ImageView iv_img = helper.getView(R.id.iv_img);
        GlideUtil.show(context, item.getGoodsThumb(), R.mipmap.order_default_iv, iv_img);
        Utils.setText((TextView) helper.getView(R.id.tv_good_name), item.getGoodsName());
        // The price is passed through Utils.isEmpty, and its String result is what follows the ￥
        // sign.
        String salePrice = Utils.isEmpty(item.getSalePrice());
        Utils.setText((TextView) helper.getView(R.id.tv_amount), "￥" + salePrice);

    }
}
