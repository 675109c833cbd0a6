/*
 * Binds a BSMemberModel row in the person picker with the name, an avatar and a check mark.
 * Without HeadImg the avatar shows the text BSStringUtils.getUserName derives from the user name;
 * otherwise Glide loads HeadImg as a circle with the launcher icon as placeholder. isAdmin picks
 * the selected or normal check icon, matching the flag that setMemberModel in the picker reads.
 */
package com.talvira.businesssecretary.my.setting.person;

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

public class BSPersonSelectAdapter extends BSMemberAdapter {

    public BSPersonSelectAdapter(int layoutResId, @Nullable List<BSMemberModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSMemberModel item) {
        helper.setText(R.id.name, item.UserName);
        // Each branch sets both views' visibility, so a recycled row never shows text and image
        // together.
        if (TextUtils.isEmpty(item.HeadImg)) {
            String tempName = BSStringUtils.getUserName(item.UserName);
            helper.setText(R.id.image_tx, tempName);
            helper.setGone(R.id.image_tx,true);
            helper.setGone(R.id.icon,false);

        } else {
            helper.setGone(R.id.image_tx,false);
            helper.setGone(R.id.icon,true);
            ImageView view = helper.getView(R.id.icon);
            GlideUtil.showCircle(mContext, item.HeadImg, R.mipmap.ic_launcher, view);
        }
        if (item.isAdmin){
            helper.setImageResource(R.id.select , R.mipmap.bs_select_icon_select);
        }else {
            helper.setImageResource(R.id.select , R.mipmap.bs_select_icon_normal);
        }
    }
}
