/*
 * Binds each BSStaffModel to the bs_item_staff row, showing its DataName followed by "人"; for
 * example, "10-50" is shown as "10-50人".
 */
package com.talvira.businesssecretary.create;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.model.BSStaffModel;

import java.util.List;

public class BSSelectStaffAdapter extends BaseQuickAdapter<BSStaffModel, BaseViewHolder> {
    public BSSelectStaffAdapter(@Nullable List<BSStaffModel> data) {
        super(R.layout.bs_item_staff, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSStaffModel item) {
        // A null DataName shows as "null人" under Java string concatenation.
        helper.setText(R.id.name,item.DataName+"人");
    }
}
