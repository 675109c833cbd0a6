/*
 * Binds BSAdminModel rows for the second person-set screen. The position line appears only when
 * Position is non-empty, the name always gets color_2E2E2E, and the avatar is either text from
 * BSStringUtils.getUserName when HeadImg is empty or a Glide circle image of HeadImg with the
 * launcher icon as placeholder.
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

public class BSPersonTwoAdapter extends BaseQuickAdapter<BSAdminModel, BaseViewHolder> {
    public BSPersonTwoAdapter(@Nullable List<BSAdminModel> data) {
        super(R.layout.bs_item_two_person, data);
    }
    /**
     * Decimal text of Integer.MAX_VALUE, that is "2147483647".
     */
    public static final String USER_ID = Integer.MAX_VALUE + "";

    @Override
    protected void convert(BaseViewHolder helper, BSAdminModel item) {
        helper.setText(R.id.name, item.UserName);
        // The else branch hides the line, so a recycled row does not keep a previous person's
        // position.
        if (!TextUtils.isEmpty(item.Position)){
            helper.setText(R.id.tv_postion_name,item.Position);
            helper.setGone(R.id.tv_postion_name,true);
        }else {
            helper.setGone(R.id.tv_postion_name,false);
        }
        helper.setTextColor(R.id.name,mContext.getResources().getColor(R.color.color_2E2E2E));

        // Both branches set both views' visibility, so a reused row never shows initials and image
        // at once.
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
    }
}
