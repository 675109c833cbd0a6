/*
 * Fills each membership-card row with the card number, holder name, phone and balance, and
 * registers the recharge button as a child click target. Each line is built by
 * TextViewUtils.createText from a label piece and a value piece, each with its own color.
 */
package com.talvira.sellershop.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.MemberShipCardBean;
import com.talvira.sellershop.util.TextViewUtils;

import java.util.List;

public class MembershipCardListAdapter extends BaseMultiPageAdapter<MemberShipCardBean, BaseViewHolder> {

    /**
     * ARGB colors are parsed once per adapter: gray for labels, black for ordinary values and red
     * for the balance.
     */
    private int color_gray = Color.parseColor("#ff666666");
    private int color_black = Color.parseColor("#ff1b1d2c");
    private int color_red = Color.parseColor("#ffff3a3c");

    public MembershipCardListAdapter(int layoutResId, @Nullable List<MemberShipCardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShipCardBean item) {
        helper.addOnClickListener(R.id.item_membership_card_recharge_btn);

        // Strings and colors are paired by index, so both arrays must keep the same length and
        // order.
        helper.setText(R.id.item_membership_card_number_tv, TextViewUtils.createText( new String[]{"会员编号：", item.getVipCardNo()}, new int[]{color_gray, color_black} ));
        helper.setText(R.id.item_membership_card_name_tv, TextViewUtils.createText( new String[]{"开卡用户姓名：", item.getCardPersonName()}, new int[]{color_gray, color_black} ));
        helper.setText(R.id.item_membership_card_phone_tv, TextViewUtils.createText( new String[]{"开卡手机号码：", item.getCardPhone()}, new int[]{color_gray, color_black} ));
        // The balance gets a yuan sign in front and the red color; for example, 12.5 shows as
        // ￥12.5.
        helper.setText(R.id.item_membership_card_balance_tv, TextViewUtils.createText( new String[]{"账号余额：", "￥" + item.getAvailableMoney()}, new int[]{color_gray, color_red} ));
    }
}
