/*
 * Binds group members to rows with an avatar and a name. The avatar is the member's image when one
 * is set, and otherwise a text badge built from the name.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.base.baselibrary.View.IconImageView;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GroupMembersBean;

import java.util.List;

public class GroupMembersAdapter extends BaseQuickAdapter<GroupMembersBean, BaseViewHolder> {

    public GroupMembersAdapter(int layoutResId, @Nullable List<GroupMembersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMembersBean item) {
        IconImageView iconImageView = helper.getView(R.id.iv_person);
        String name = item.getName();
        if (!TextUtils.isEmpty(item.getImg())) {
            iconImageView.showIcon(IconImageView.IconType.image, item.getImg());

        } else {
            // The badge keeps the last two characters, so a name abcd shows cd. Names of two
            // characters or fewer are used whole. The name must be non-null here, since its length
            // is read.
            iconImageView.showIcon(IconImageView.IconType.text_bg,
                    name.length() > 2 ? name.substring(name.length() - 2, name.length()) : name);
        }

        helper.setText(R.id.tv_person_name, name);
    }
}
