/*
 * Binds goods entries to rows of a fan circle list. The thumbnail and goods name come from the
 * item, while the time and content lines are filled with fixed text for every row. All text goes
 * through the private setText helper.
 */
package com.talvira.sellershop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GoodsBean;

import java.util.List;

public class FanCircleAdapter extends BaseMultiPageAdapter<GoodsBean, BaseViewHolder> {
    public static int IsOnSale_0;
    public static int IsOnSale_1;
    private String beenRemovedOrAddedToText;

    public FanCircleAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Clears the backing list in place without any change notification.
     */
    public void clear() {
        if (getData()!=null){
            getData().clear();
        }
    }

    /**
     * Null, empty and the literal string "null" all render as an empty string; a missing view is
     * ignored.
     */
    private void setText(TextView textView, String value) {
        if (textView != null) {
            if (TextUtils.isEmpty(value)) value = "";
            textView.setText("null".equals(value) ? "" : value);
        }
    }

    /**
     * Returns 0 when no list is attached.
     */
    public int getCount() {
        return getData() != null ? getData().size() : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        final Context context = helper.itemView.getContext();
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);

        // ic_launcher is passed as the placeholder resource for the thumbnail.
        GlideUtil.show(context, item.getGoodsThumb(), R.mipmap.ic_launcher, iv_icon);
        setText(tv_title, item.getGoodsName());
        setText(tv_time, "2019/05/04");
        setText(tv_content, "内容");
    }
}
