/*
 * Binds each department member as a row for choosing managers, with the name, an avatar and a
 * check icon that follows isAdmin.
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

public class BSSelectDepartmentManagerAdapter extends BaseQuickAdapter<BSMemberModel, BaseViewHolder> {
    public BSSelectDepartmentManagerAdapter(@Nullable List<BSMemberModel> data) {
        super(R.layout.bs_item_select_manager, data);
    }

    /**
     * An empty HeadImg shows a text avatar built from the user name; otherwise the picture is
     * loaded as a circle with the launcher icon as placeholder. Both visibility flags and the
     * check icon are set in every branch because rows are recycled and would otherwise keep the
     * previous item's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, BSMemberModel item) {
        helper.setText(R.id.name, item.UserName);

        if (TextUtils.isEmpty(item.HeadImg)) {
            String userName = BSStringUtils.getUserName(item.UserName);
            helper.setText(R.id.image_tx, userName);
            helper.setGone(R.id.image_tx, true);
            helper.setGone(R.id.icon, false);

        } else {
            helper.setGone(R.id.image_tx, false);
            helper.setGone(R.id.icon, true);
            ImageView imageView = helper.getView(R.id.icon);
            GlideUtil.showCircle(mContext,item.HeadImg,R.mipmap.ic_launcher,imageView);
        }
        if (item.isAdmin){

            helper.setImageResource(R.id.select , R.mipmap.bs_select_icon_select);
        }else {

            helper.setImageResource(R.id.select , R.mipmap.bs_select_icon_normal);
        }

    }


}
