/*
 * Binds each BSAdminModel to one bs_item_two_admin row in a RecyclerView list. Each row shows the
 * user name, a position label only when one is set, and either a round avatar loaded from HeadImg
 * or a text badge built from the user name when there is no image.
 */
package com.talvira.businesssecretary.my.setting.admin;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.my.setting.admin.model.BSAdminModel;
import com.talvira.businesssecretary.utils.BSStringUtils;

import java.util.List;

public class BSAdminTwoAdapter extends BaseQuickAdapter<BSAdminModel, BaseViewHolder> {

    public static final String USER_ID=Integer.MAX_VALUE+"";

    /**
     * The list may be null. Each item is drawn with the bs_item_two_admin layout.
     */
    public BSAdminTwoAdapter(@Nullable List<BSAdminModel> data) {
        super(R.layout.bs_item_two_admin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSAdminModel item) {
        helper.setText(R.id.name,item.UserName);
        // The colour is set again on every bind because rows are recycled, so no colour left over
        // from an earlier item can stay on the name.
        helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.color_2E2E2E));
        // With an empty or null Position the label is hidden, so a recycled row never keeps the
        // previous item's position text.
        if (!TextUtils.isEmpty(item.Position)){
            helper.setText(R.id.tv_postion_name,item.Position);
            helper.setGone(R.id.tv_postion_name,true);
        }else {
            helper.setGone(R.id.tv_postion_name,false);
        }
        if (!TextUtils.isEmpty(item.Position)){
            helper.setGone(R.id.tv_postion_name,true);
            helper.setText(R.id.tv_postion_name,item.Position);
        }else {
            helper.setGone(R.id.tv_postion_name,false);
        }
        // The text badge and the icon are toggled as a pair, so exactly one is visible. With no
        // HeadImg the badge gets BSStringUtils.getUserName(UserName). Otherwise
        // GlideUtil.showCircle loads HeadImg into the icon as a circle.
        if (TextUtils.isEmpty(item.HeadImg)){
            String name= BSStringUtils.getUserName(item.UserName);
            helper.setText(R.id.image_tx,name);
            helper.setGone(R.id.image_tx,true);
            helper.setGone(R.id.icon,false);
        }else {
            helper.setGone(R.id.image_tx,false);
            helper.setGone(R.id.icon,true);
            ImageView imageView=helper.getView(R.id.icon);
            GlideUtil.showCircle(mContext,item.HeadImg,R.mipmap.ic_launcher,imageView);
        }
    }
}
