/*
 * Binds each admin record to one row of the admin list. A row shows the name, an optional position
 * label, and either a circular avatar loaded from HeadImg or a text badge derived from the user
 * name when no image is set. The row's edit area is registered as a child-click target, so the
 * hosting screen handles edits through its child-click listener rather than through row clicks.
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

public class BSAdminAdapter extends BaseQuickAdapter<BSAdminModel, BaseViewHolder> {


    /**
     * Holds the decimal text of Integer.MAX_VALUE, which is "2147483647".
     */
    public final static String USER_ID= String.valueOf(Integer.MAX_VALUE);

    public BSAdminAdapter(@Nullable List<BSAdminModel> data) {
        super(R.layout.bs_item_admin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSAdminModel item) {
        helper.setText(R.id.name,item.UserName);
        helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_2E2E2E));
        // The position label takes part in layout only when Position is non-empty; otherwise
        // setGone(false) removes it, so rows without a position leave no blank gap.
        if (!TextUtils.isEmpty(item.Position)) {
            helper.setText(R.id.tv_postion_name, item.Position);
            helper.setGone(R.id.tv_postion_name,true);
        }else{
            helper.setGone(R.id.tv_postion_name,false);
        }
        if (!TextUtils.isEmpty(item.Position)) {
            helper.setGone(R.id.tv_postion_name,true);
            helper.setText(R.id.tv_postion_name, item.Position);
        }else{
            helper.setGone(R.id.tv_postion_name,false);
        }

        // Exactly one of image_tx and icon is visible. An empty HeadImg shows the text that
        // BSStringUtils.getUserName produces from the name, and a non-empty HeadImg shows the
        // circular image, with the launcher icon as placeholder.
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

        helper.setVisible(R.id.ll_bs_edit,true);
        // This registration routes taps on ll_bs_edit to the setOnItemChildClickListener callback
        // of the hosting activity, where the view id is matched.
        helper.addOnClickListener(R.id.ll_bs_edit);



    }
}
