/*
 * Binds daily group-buy statistics rows, showing the statistic time and the total amount as a yuan
 * figure, padded to two decimals when only one digit follows the point.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.adapter.BaseMultiPageAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.GroupBuyStatisticBean;

import java.util.List;

public class GroupBuyStatisticsAdapter extends BaseMultiPageAdapter<GroupBuyStatisticBean.GroupBusineDataStaticListBean,BaseViewHolder>{

    public GroupBuyStatisticsAdapter(int layoutResId, @Nullable List<GroupBuyStatisticBean.GroupBusineDataStaticListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyStatisticBean.GroupBusineDataStaticListBean item) {
        helper.setText(R.id.item_buy_statistics_date_tv,item.getStaticTime());
        String money = String.valueOf(item.getTotalAmount());
        // pad a single decimal digit to two, e.g. 12.5 -> 12.50
        if (money.contains(".")){
            // True only when exactly one character follows the dot. For "7.25" the dot is at index
            // 1, and 2 is not 3, so it stays as is; values without a dot are left untouched by the
            // outer check.
            if (money.indexOf(".")+1==money.length()-1){
                money=money+"0";
            }
        }
        helper.setText(R.id.item_buy_statistics_money_tv,"￥"+money);
    }
}
