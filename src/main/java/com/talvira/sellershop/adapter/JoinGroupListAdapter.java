/*
 * Lists NIM Team objects as rows, each with a circular team icon, the team name and a divider
 * line.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.base.baselibrary.Util.GlideUtil;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.netease.nimlib.sdk.team.model.Team;
import com.talvira.sellershop.R;

import java.util.List;

public class JoinGroupListAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {

    public JoinGroupListAdapter(int layoutResId, @Nullable List<Team> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Team item) {
        ImageView iv_icon = holder.getView(R.id.item_join_group_icon_iv);
        // The icon comes from the team's getIcon URL, with default_icon as the fallback, loaded
        // with the image view's own context.
        GlideUtil.showCircle(iv_icon.getContext(), item.getIcon(), R.mipmap.default_icon, iv_icon);
        holder.setText(R.id.item_join_group_name_tv, item.getName());
        View lineView = holder.getView(R.id.item_join_group_line_tv);
        // INVISIBLE rather than GONE hides the divider under the last row but keeps its space, so
        // every row keeps the same height.
        lineView.setVisibility(holder.getAdapterPosition() == getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
