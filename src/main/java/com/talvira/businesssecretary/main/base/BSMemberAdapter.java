/*
 * Binds each member record to a list cell, turning records whose PrivilegeType equals the founder,
 * admin or company-pic ordinal into an "add member" tile and every other record into a member
 * card. A member card shows either a circular image loaded from HeadImg or a text avatar built
 * from the user name, followed by name, department and position labels. Cells are recycled, so
 * both branches set the visibility of the avatar and label views they use, and the previous item's
 * state does not carry over.
 */
package com.talvira.businesssecretary.main.base;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.management.BSPrivilegeType;
import com.talvira.businesssecretary.model.BSMemberModel;
import com.talvira.businesssecretary.utils.BSStringUtils;

import java.util.List;

/**
 * The layout id comes from the caller, so this binding works with any cell layout that contains
 * the view ids used in convert.
 */
public class BSMemberAdapter extends BaseQuickAdapter<BSMemberModel, BaseViewHolder> {
    public BSMemberAdapter(int layoutResId, @Nullable List<BSMemberModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSMemberModel item) {
        // 添加人员
        if (item.PrivilegeType == BSPrivilegeType.FOUNDER.ordinal() ||
                item.PrivilegeType == BSPrivilegeType.ADMIN.ordinal() ||
                item.PrivilegeType == BSPrivilegeType.COMPANYPIC.ordinal()) {
            helper.setText(R.id.name, mContext.getResources().getString(R.string.bs_add_member));
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_1B82D1));
            // setGone with false removes a view, so the add tile shows only image_add and the blue
            // add-member label.
            helper.setGone(R.id.position, false);
            helper.setGone(R.id.image_tx, false);
            helper.setGone(R.id.image, false);
            helper.setGone(R.id.image_add, true);
            helper.setGone(R.id.position_anme,false);
        } else {
            helper.setGone(R.id.image_add, false);
            // With no HeadImg, the avatar is text derived from the user name by
            // BSStringUtils.getUserName, and the image view is hidden.
            if (TextUtils.isEmpty(item.HeadImg)) {
                // 默认头像
                String name = BSStringUtils.getUserName(item.UserName);
                helper.setText(R.id.image_tx, name);
                helper.setGone(R.id.image_tx, true);
                helper.setGone(R.id.image, false);
            } else {
                helper.setGone(R.id.image_tx, false);
                helper.setGone(R.id.image, true);
                // 头像
                ImageView image = helper.getView(R.id.image);
                GlideUtil.showCircle(mContext, item.HeadImg, R.mipmap.ic_launcher, image);
            }
            // 姓名
            if (!TextUtils.isEmpty(item.UserName)) {
                helper.setText(R.id.name, item.UserName);
                helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_2E2E2E));
            } else {
                helper.setText(R.id.name, "");
                helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.color_2E2E2E));
            }
            // 部门
            if (!TextUtils.isEmpty(item.getCurrentDeptName())) {
                helper.setVisible(R.id.position, true);
                helper.setText(R.id.position, item.getCurrentDeptName());
            } else {
                helper.setVisible(R.id.position, false);
            }
            // 岗位
            if (!TextUtils.isEmpty(item.Position)) {
                helper.setVisible(R.id.position_anme, true);
                helper.setText(R.id.position_anme, item.Position);
            } else {
                helper.setGone(R.id.position_anme, false);
            }
        }
    }
}
