/*
 * Binds each selected member to a horizontal row item. The row shows either the member's head
 * image, loaded as a circle through GlideUtil, or a text derived from the member's name.
 */
package com.talvira.businesssecretary.management.department;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.utils.BSStringUtils;

import java.util.List;

public class BSHorizontalSelectAdapter extends BaseQuickAdapter<BSMemberModel , BaseViewHolder> {
    public BSHorizontalSelectAdapter(@Nullable List<BSMemberModel> data) {
        super(R.layout.bs_item_select_manager_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSMemberModel item) {
        // Both branches set the visibility of both views, so a recycled row never keeps the
        // previous member's state; the text comes from BSStringUtils.getUserName.
        if (TextUtils.isEmpty(item.HeadImg)){
            String name = BSStringUtils.getUserName(item.UserName);
            helper.setText(R.id.image_tx , name);
            helper.setGone(R.id.image_tx,true);
            helper.setGone(R.id.icon,false);

        }else{
            helper.setGone(R.id.image_tx,false);
            helper.setGone(R.id.icon,true);
            ImageView imageView = helper.getView(R.id.icon);
            GlideUtil.showCircle(mContext,item.HeadImg,R.mipmap.ic_launcher,imageView);
        }
    }
}
