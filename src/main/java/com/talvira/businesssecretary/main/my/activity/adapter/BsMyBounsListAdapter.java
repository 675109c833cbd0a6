/*
 * Lists daily bonus entries, each row showing the business date and the reward as an amount in 元.
 */
package com.talvira.businesssecretary.main.my.activity.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.my.setting.model.BSMyBounsDetialModel;
import com.talvira.businesssecretary.utils.BSMyUtils;

import java.util.List;

public class BsMyBounsListAdapter extends BaseQuickAdapter<BSMyBounsDetialModel.DayListBean, BaseViewHolder> {
    public BsMyBounsListAdapter(int layoutResId, @Nullable List<BSMyBounsDetialModel.DayListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSMyBounsDetialModel.DayListBean item) {
        helper.setText(R.id.tv_bs_bouns_day,item.BusDate);
        // Reward is turned into a float and divided by 100, so the stored value is read as
        // hundredths. For example, a Reward of 1250 becomes 12.5, which BSMyUtils.DecimalFormat
        // formats before 元 is added.
        helper.setText(R.id.tv_bs_bouns_money,BSMyUtils.DecimalFormat(Float.valueOf(item.Reward)/100)+"元");
    }
}
