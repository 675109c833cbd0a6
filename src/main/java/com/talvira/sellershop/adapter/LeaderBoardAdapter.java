/*
 * Shows a paged leaderboard in which each row holds a rank marker, an avatar, the nickname, an
 * order count and a total amount. The first three positions get medal images and later positions
 * get a number. The divider under the last row is hidden.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.base.baselibrary.View.IconImageView;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.LeaderBoardBean;

import java.util.List;

public class LeaderBoardAdapter extends BaseMultiPageAdapter<LeaderBoardBean, BaseViewHolder> {

    public LeaderBoardAdapter(int layoutResId, @Nullable List<LeaderBoardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LeaderBoardBean item) {
        IconImageView tipIconView = holder.getView(R.id.item_leader_board_tip_iv);
        // The rank comes from the adapter position, not the item, so the data must already be in
        // ranking order. Position 3 shows the text 4, and position 9 shows 10.
        if (holder.getAdapterPosition() == 0) {
            tipIconView.setImageResource(R.mipmap.leader_board_one_iv);

        } else if (holder.getAdapterPosition() == 1) {
            tipIconView.setImageResource(R.mipmap.leader_board_two_iv);

        } else if (holder.getAdapterPosition() == 2) {
            tipIconView.setImageResource(R.mipmap.leader_board_threed_iv);

        } else {
            tipIconView.showIcon(IconImageView.IconType.text, holder.getAdapterPosition()+1 + "");
        }

        IconImageView iconView = holder.getView(R.id.item_leader_board_icon_iv);
        // Without a head image, the avatar falls back to a text badge made from the whole
        // nickname.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            iconView.showIcon(IconImageView.IconType.text_bg, item.getUserNick());

        } else {
            iconView.showIcon(IconImageView.IconType.image, item.getHeadImg());
        }
        holder.setText(R.id.item_leader_board_name_tv, item.getUserNick());
        // %d needs getOrderNumber to return an integer type, or String.format throws. The price
        // line is the total amount prefixed with ￥.
        holder.setText(R.id.item_leader_board_size_tv, String.format("购买%d单", item.getOrderNumber()));
        holder.setText(R.id.item_leader_board_price_tv, "￥" + item.getTotalAmount());

        View lineView = holder.getView(R.id.item_leader_board_line_tv);
        // The last row's line stays INVISIBLE, keeping its space while hiding the divider.
        lineView.setVisibility(holder.getAdapterPosition() == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
