/*
 * Mixes two row kinds in one list of PersonCostRecordBean: a full-width date header and a cost
 * entry with a name, price and time. compareType picks the kind for each bean, the constructor
 * binds each kind to its layout, and convertMultiItem sends binding to the matching loader.
 */
package com.talvira.sellershop.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselibrary.adapter.BaseMultiItemAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.sellershop.R;
import com.talvira.sellershop.bean.PersonCostRecordBean;

import java.util.List;

public class PersonCostRecordAdapter extends BaseMultiItemAdapter<PersonCostRecordBean> {

    public PersonCostRecordAdapter(@Nullable List<PersonCostRecordBean> data) {
        super(data);
        //日期全栈布局
        bindTypeLayout(1, R.layout.item_fan_cost_record_layout_1);
        //数据模块布局
        bindTypeLayout(2, R.layout.item_person_cost_record);
    }


    @Override
    protected void convertMultiItem(BaseViewHolder helper, int viewType, PersonCostRecordBean item) {
        // The view types here must match those bound in the constructor and returned by
        // compareType; a type with no case binds nothing.
        switch (viewType) {
            case 1: {
                loadFirstItem(helper, item);

                break;
            }

            case 2: {
                loadSecondItem(helper, item);

                break;
            }

        }
    }

    private void loadFirstItem(BaseViewHolder helper, PersonCostRecordBean item) {
        TextView dateTv = helper.getView(R.id.fan_cost_record_date_tip_tv);
        dateTv.setText(item.getShowDate());

        // The header layout includes a button, and this list hides it on every bind.
        View btn = helper.getView(R.id.fan_cost_record_date_btn);
        btn.setVisibility(View.GONE);
    }

    private void loadSecondItem(BaseViewHolder helper, PersonCostRecordBean item) {

        helper.setText(R.id.person_cost_record_name_tv, item.getName());

        helper.setText(R.id.person_cost_record_price_tv, "￥" + item.getPrice());

        helper.setText(R.id.person_cost_record_date_tv, item.getTime());

    }

    @Override
    protected int compareType(PersonCostRecordBean item) {
        // A bean with a non-empty show date becomes a header of type 1. A null or empty show date
        // makes it a cost entry of type 2.
        return TextUtils.isEmpty(item.getShowDate()) ? 2 : 1;
    }
}
