/*
 * Binds each BSAdminModel to a bs_item_person row: name, position shown only when present, and
 * either a circular avatar image or text derived from the name. The ll_bs_edit area is made
 * visible and registered as a child click, so the adapter's owner receives edit taps per row.
 */
package com.talvira.businesssecretary.my.setting.person;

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

public class BSPersonAdapter extends BaseQuickAdapter<BSAdminModel, BaseViewHolder> {


    public static  final String USER_ID = String.valueOf(Integer.MAX_VALUE);

    public BSPersonAdapter(@Nullable List<BSAdminModel> data) {
        super(R.layout.bs_item_person, data);

    }





    @Override
    protected void convert(BaseViewHolder helper, BSAdminModel item) {


        helper.setText(R.id.name, item.UserName);
        // This write runs even for an empty position; the check below only decides visibility.
        helper.setText(R.id.tv_postion_name, item.Position);
        if (!TextUtils.isEmpty(item.Position)) {
            helper.setText(R.id.tv_postion_name, item.Position);
            helper.setGone(R.id.tv_postion_name, true);
        } else {
            helper.setGone(R.id.tv_postion_name, false);
        }
        helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_2E2E2E));

        //headImg
        if (TextUtils.isEmpty(item.HeadImg)) {
            // Without an image the text view replaces the image view, and the else branch swaps
            // them back, so a reused row never keeps the other item's avatar mode.
            String userName = BSStringUtils.getUserName(item.UserName);
            helper.setText(R.id.image_tx, userName);
            helper.setGone(R.id.image_tx, true);
            helper.setGone(R.id.icon, false);
        } else {
            helper.setGone(R.id.image_tx, false);
            helper.setGone(R.id.icon, true);
            ImageView iconView = helper.getView(R.id.icon);
            GlideUtil.showCircle(mContext, item.HeadImg, R.mipmap.ic_launcher, iconView);
        }
        helper.setVisible(R.id.ll_bs_edit, true);
        helper.addOnClickListener(R.id.ll_bs_edit);

    }
}
