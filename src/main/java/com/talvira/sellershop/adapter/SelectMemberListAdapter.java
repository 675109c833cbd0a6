/*
 * Shows a member picker with each member's avatar and name, and a check mark on every row whose
 * store account id equals selectStoreAccountId. The selection lives only in that field, so after
 * changing it the caller must refresh the list for the marks to move.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselibrary.View.IconImageView;
import com.base.baselibrary.View.IconImageView.IconType;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.MemberListBean;

import java.util.List;

public class SelectMemberListAdapter extends BaseQuickAdapter<MemberListBean, BaseViewHolder> {


    /**
     * Id of the selected member; while it is null, no row is marked.
     */
    private String selectStoreAccountId;

    public SelectMemberListAdapter(int layoutResId, @Nullable List<MemberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean item) {

        IconImageView iconImageView = helper.getView(R.id.item_select_member_icon_iv);
        // When there is no head image, the name is drawn as a text avatar.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            iconImageView.showIcon(IconType.text_bg, item.getName());
        } else  {
            iconImageView.showIcon(IconType.image, item.getHeadImg());
        }

        TextView nameTv = helper.getView(R.id.item_select_member_name_tv);
        nameTv.setText(item.getName());

        ImageView selectIv = helper.getView(R.id.item_select_member_select_iv);
        // Checking for null first keeps equals from being called on a null field. A member whose
        // own id is null never matches.
        if (selectStoreAccountId != null && selectStoreAccountId.equals(item.getStoreAccountId())) {
            selectIv.setVisibility(View.VISIBLE);
        } else {
            selectIv.setVisibility(View.GONE);
        }

    }

    /**
     * Returns this so the setter can be chained, for example straight after construction.
     */
    public SelectMemberListAdapter setSelectStoreAccountId(String selectStoreAccountId) {
        this.selectStoreAccountId = selectStoreAccountId;
        return this;
    }
}
