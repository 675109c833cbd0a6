/*
 * Binds a member row in a staff picker, showing the name, a selection mark that follows
 * isSelected, and an avatar. A member without a head image gets a text badge built by
 * BSStringUtils.getUserName from the user name, with the image view hidden. A member with a head
 * image gets a circular Glide image with the launcher icon as placeholder, and the text badge
 * hidden.
 */
package com.talvira.businesssecretary.main.task.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.main.base.BSMemberAdapter;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.utils.BSStringUtils;

import java.util.List;

public class BSSelectStaffAdapter extends BSMemberAdapter {

    public BSSelectStaffAdapter(@Nullable List<BSMemberModel> data) {
        // The row layout is fixed here, so callers pass only the data list.
        super(R.layout.bs_item_select_staff, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSMemberModel item) {
        helper.setText(R.id.name,item.UserName);
        helper.setGone(R.id.select,item.isSelected());
        // The text badge and the image view are always toggled in opposite directions, so exactly
        // one of them is shown on a recycled row.
        if(TextUtils.isEmpty(item.HeadImg)){
            String iconText = BSStringUtils.getUserName(item.UserName);
            helper.setText(R.id.image_tx,iconText);
            helper.setGone(R.id.image_tx,true);
            helper.setGone(R.id.icon,false);
        }else{
            helper.setGone(R.id.image_tx,false);
            helper.setGone(R.id.icon,true);
            ImageView iv = helper.getView(R.id.icon);
            GlideUtil.showCircle(mContext,item.HeadImg,R.mipmap.ic_launcher,iv);
        }
    }
}
