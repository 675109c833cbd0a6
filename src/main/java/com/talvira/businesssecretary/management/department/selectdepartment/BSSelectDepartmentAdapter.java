/*
 * Binds department models into rows of a selectable list, showing each name and a selected or
 * unselected icon taken from the model's isSelect flag. Taps on the row and on its selection area
 * are registered as child clicks, so the hosting screen's child-click listener decides what each
 * one does.
 */
package com.talvira.businesssecretary.management.department.selectdepartment;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.model.BSDepartmentModel;

import java.util.List;

public class BSSelectDepartmentAdapter extends BaseQuickAdapter<BSDepartmentModel, BaseViewHolder> {
    public BSSelectDepartmentAdapter(@Nullable List<BSDepartmentModel> data) {
        super(R.layout.bs_item_select_department, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSDepartmentModel item) {
        helper.setText(R.id.name, item.getName());
        helper.addOnClickListener(R.id.rv);
        helper.addOnClickListener(R.id.ll_select);
        // Both branches set the icon because a recycled holder keeps the previous row's image, so
        // the flag must change and the item be rebound before the icon updates.
        if (item.isSelect){
            helper.setImageResource(R.id.select, R.mipmap.bs_select_icon_select);
        }else{
            helper.setImageResource(R.id.select, R.mipmap.bs_select_icon_normal);
        }
    }
}
