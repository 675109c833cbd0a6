/*
 * Renders a member row in the admin picker: the name, either a circular avatar from HeadImg or a
 * text badge derived from the user name, and a select icon.
 */
package com.talvira.businesssecretary.my.setting.admin;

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

public class BSAdminSelectAdapter extends BSMemberAdapter{

    public BSAdminSelectAdapter(int layoutResId, @Nullable List<BSMemberModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSMemberModel item) {
        helper.setText(R.id.name,item.UserName);
        // An empty HeadImg shows only the text badge; otherwise only the Glide-loaded circle is
        // shown, with the launcher icon as placeholder.
        if (TextUtils.isEmpty(item.HeadImg)) {
            String name = BSStringUtils.getUserName(item.UserName);
            helper.setText(R.id.image_tx,name);
            helper.setGone(R.id.image_tx, true);
            helper.setGone(R.id.icon, false);
        }else{
            helper.setGone(R.id.image_tx, false);
            helper.setGone(R.id.icon, true);
            ImageView icon = helper.getView(R.id.icon);
            GlideUtil.showCircle(mContext,item.HeadImg,R.mipmap.ic_launcher,icon);
        }

        // isAdmin doubles as the selected state, the same flag
        // BSAdminSelectActivtiy.setMemberModel reads to decide between adding and removing.
        // Rebinding a row after a toggle therefore shows the current choice.
        if(item.isAdmin){
            helper.setImageResource(R.id.select,R.mipmap.bs_select_icon_select);
        }else{
            helper.setImageResource(R.id.select,R.mipmap.bs_select_icon_normal);
        }

    }
}
