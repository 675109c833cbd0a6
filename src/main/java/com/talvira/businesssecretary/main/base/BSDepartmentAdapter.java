/*
 * Binds each department record to a bs_item_department row by writing its Name into the name text
 * view.
 */
package com.talvira.businesssecretary.main.base;

import android.support.annotation.Nullable;

import com.alibaba.android.arouter.utils.TextUtils;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.model.BSDepartmentModel;

import java.util.List;

public class BSDepartmentAdapter extends BaseQuickAdapter<BSDepartmentModel, BaseViewHolder> {
    public BSDepartmentAdapter(@Nullable List<BSDepartmentModel> data) {
        super(R.layout.bs_item_department, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BSDepartmentModel item) {
        // An empty Name, as TextUtils.isEmpty judges it, writes an empty string, so a recycled row
        // never keeps an earlier department's name.
        if (!TextUtils.isEmpty(item.Name))
            helper.setText(R.id.name, item.Name);
        else
            helper.setText(R.id.name, "");
    }
}
