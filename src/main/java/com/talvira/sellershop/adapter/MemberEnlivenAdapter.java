/*
 * Shows a paged ranking of member activity, one row per StatisticGroupActivityBean, with a 1-based
 * rank, an avatar, the nickname, a speech count and the speak time. The rank and the trailing
 * divider both depend on the holder's adapter position, so rows must be rebound after inserts or
 * removals for them to stay correct.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.View.IconImageView;
import com.base.baselibrary.View.IconImageView.IconType;
import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.StatisticGroupActivityBean;

import java.util.List;

public class MemberEnlivenAdapter extends BaseMultiPageAdapter<StatisticGroupActivityBean, BaseViewHolder> {

    public MemberEnlivenAdapter(int layoutResId, @Nullable List<StatisticGroupActivityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticGroupActivityBean item) {

        TextView cardTv = helper.getView(R.id.item_member_leader_board_tip_tv);
        // Rank is the position plus one, so the first row reads 1.
        cardTv.setText(""+ (helper.getAdapterPosition() + 1));

        View view = helper.getView(R.id.item_leader_board_line_tv);
        // The divider is hidden only on the last item of getData(). For example, with 5 items
        // position 4 gets INVISIBLE, which still keeps its space, while positions 0 to 3 show the
        // divider.
        view.setVisibility(helper.getAdapterPosition() == getData().size() -1 ? View.INVISIBLE : View.VISIBLE);

        IconImageView iconImageView =  helper.getView(R.id.item_leader_board_icon_iv);
        // When there is no head image URL, the nickname is drawn as a text avatar instead.
        if (TextUtils.isEmpty(item.getHeadImg())) {
            iconImageView.showIcon(IconType.text_bg, item.getNickName());
        } else {
            iconImageView.showIcon(IconType.image, item.getHeadImg());
        }

        helper.setText(R.id.item_leader_board_name_tv, item.getNickName());

        // %d needs getNumber to return an integral type, or String.format throws.
        helper.setText(R.id.item_leader_board_price_tv, String.format("发言%d次", item.getNumber()));

        helper.setText(R.id.item_member_enliven_date_tv, item.getSpeakTime());

    }
}
