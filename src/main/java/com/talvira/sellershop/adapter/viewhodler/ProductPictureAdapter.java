/*
 * Builds a product picture grid in which one entry can act as an "add picture" tile. convert picks
 * the form from the item's type. TYPE_DEF_ADDICON shows only the add icon and registers its click.
 * Any other type loads the file URL through GlideUtil, with a fallback image, and registers clicks
 * on the picture and on its delete icon.
 */
package com.talvira.sellershop.adapter.viewhodler;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.ProductPictureBean;

import java.util.List;

public class ProductPictureAdapter extends BaseQuickAdapter<ProductPictureBean, BaseViewHolder> {
    /**
     * Marks the add tile. An item of type -1 gets the add icon, while type 0 (TYPE_NET) or any
     * other value takes the picture branch. Both fields are public and non-final, so convert
     * compares against whatever value they hold at bind time.
     */
    public static int TYPE_DEF_ADDICON = -1;
    public static int TYPE_NET  = 0; // 网络图片

    public ProductPictureAdapter(int layoutResId, @Nullable List<ProductPictureBean> data) {
        super(layoutResId, data);
    }


    /**
     * Writes par into tv, turning empty text and the literal string "null" into an empty string; a
     * null tv is ignored.
     */
    private void setText(TextView tv,String par){
        if(tv != null){
            if(TextUtils.isEmpty(par)){
                par = "";
            }
            if("null".equals(par)) par = "";
            tv.setText(par);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductPictureBean item) {
        Context mContext = helper.itemView.getContext();
        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageView iv_del = helper.getView(R.id.iv_del);
        ImageView iv_def = helper.getView(R.id.iv_def);

            if(item.getType() == TYPE_DEF_ADDICON){
                iv_img.setVisibility(View.GONE);
                iv_del.setVisibility(View.GONE);
                iv_def.setVisibility(View.VISIBLE);
                iv_def.setImageResource(R.mipmap.icon_add_img);
                helper.addOnClickListener(R.id.iv_def);
            }else{
                iv_img.setVisibility(View.VISIBLE);
                iv_del.setVisibility(View.VISIBLE);
                iv_def.setVisibility(View.GONE);
                GlideUtil.show(mContext, item.getFileUrl(),  R.mipmap.default_shop,iv_img);
                helper.addOnClickListener(R.id.iv_img).addOnClickListener(R.id.iv_del);
            }


    }

}
