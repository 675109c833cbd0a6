/*
 * Binds members to a selectable row: a radio icon mirrors each item's select flag, beside an image
 * or text avatar and the name.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.baselibrary.View.IconImageView;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GroupMembersBean;

import java.util.List;

public class GroupMembersDeleteAdapter extends BaseQuickAdapter<GroupMembersBean, BaseViewHolder> {

    public GroupMembersDeleteAdapter(int layoutResId, @Nullable List<GroupMembersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMembersBean item) {
        ImageView iv_select = helper.getView(R.id.iv_select);
        // Both states set an icon explicitly, so a recycled row never keeps the previous member's
        // selection mark.
        if (item.isSelect()) {
            iv_select.setImageResource(R.mipmap.icon_radiobutton_true);

        } else {
            iv_select.setImageResource(R.mipmap.icon_radiobutton_false);
        }

        String name = item.getName();
        IconImageView iconImageView = helper.getView(R.id.iv_headimg);
        if (!TextUtils.isEmpty(item.getImg())) {
            iconImageView.showIcon(IconImageView.IconType.image, item.getImg());

        } else {
            // As in GroupMembersAdapter, the text avatar takes the last two characters, so abcd
            // becomes cd. Shorter names are shown whole, and the name must be non-null.
            iconImageView.showIcon(IconImageView.IconType.text_bg,
                    name.length() > 2 ? name.substring(name.length() - 2, name.length()) : name);
        }

        helper.setText(R.id.tv_name, name);
    }
}
