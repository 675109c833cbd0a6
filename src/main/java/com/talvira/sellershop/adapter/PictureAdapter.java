/*
 * Shows local pictures in which each LocalPictureBean is either a drawable resource or a file
 * path. Both kinds are loaded into the same ImageView through GlideUtil.
 */
package com.talvira.sellershop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.LocalPictureBean;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<LocalPictureBean, BaseViewHolder> {
    public PictureAdapter(int layoutResId, @Nullable List<LocalPictureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalPictureBean item) {
        Context context = helper.itemView.getContext();
        ImageView iconImageView = helper.getView(R.id.item_local_picture_iv);

        // type_default loads the image by resource id, and type_picture loads it by path. A type
        // with no case here loads nothing, so the recycled ImageView keeps its previous image.
        switch (item.getType()) {

            case type_default:
                GlideUtil.show(context, item.getImageId(), iconImageView);
                break;

            case type_picture:
                GlideUtil.show(context, item.getImagePath(), iconImageView);
                break;

        }
    }
}
