/*
 * Loads the thumbnail URL of each photo entry into the image view of its row, using the context
 * the base adapter keeps in mContext.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.DynamicBean;

import java.util.List;

public class DynamicDetialImgAdapter extends BaseMultiPageAdapter<DynamicBean.PhotoListBean, BaseViewHolder> {
    public DynamicDetialImgAdapter(int layoutResId, @Nullable List<DynamicBean.PhotoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean.PhotoListBean item) {
        ImageView img_dynamic_detial = helper.getView(R.id.img_dynamic_detial);
        // No placeholder resource is passed here, unlike the goods adapters, whose calls give one.
        GlideUtil.show(mContext, item.getThumbnailUrl(), img_dynamic_detial);
    }
}
