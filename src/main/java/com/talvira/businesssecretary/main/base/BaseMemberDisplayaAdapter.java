/*
 * Adapter over member records that uses the data-only constructor and binds nothing in convert, so
 * it supplies neither a layout nor item content of its own.
 */
package com.talvira.businesssecretary.main.base;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.model.BSMemberModel;

import java.util.List;

public class BaseMemberDisplayaAdapter   extends BaseQuickAdapter<BSMemberModel, BaseViewHolder> {

    public BaseMemberDisplayaAdapter( @Nullable List<BSMemberModel> data) {
        super( data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BSMemberModel item) {

    }
}
