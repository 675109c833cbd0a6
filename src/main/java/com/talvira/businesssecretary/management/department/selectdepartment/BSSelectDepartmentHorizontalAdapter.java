/*
 * Binds each chosen department as an item in a horizontal strip showing its name, and registers
 * its close control as a child click for the host to handle. The list fragment reads this
 * adapter's data to restore which entries are selected.
 */
package com.talvira.businesssecretary.management.department.selectdepartment;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.model.BSDepartmentModel;

import java.util.List;

public class BSSelectDepartmentHorizontalAdapter extends BaseQuickAdapter<BSDepartmentModel, BaseViewHolder> {
    public BSSelectDepartmentHorizontalAdapter(@Nullable List<BSDepartmentModel> data) {
        super(R.layout.bs_item_select_department_horizontal, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSDepartmentModel item) {
        helper.setText(R.id.name, item.getName());
        helper.addOnClickListener(R.id.ll_close);
    }
}
