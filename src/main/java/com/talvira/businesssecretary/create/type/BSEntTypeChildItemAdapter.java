/*
 * Binds each child industry entry's name into an item_child_ent_type row. It keeps no selection
 * state; the fragment's listener handles taps.
 */
package com.talvira.businesssecretary.create.type;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.talvira.businesssecretary.R;
import com.talvira.businesssecretary.model.IndustryModel;

import java.util.List;

public class BSEntTypeChildItemAdapter extends BaseQuickAdapter<IndustryModel, BaseViewHolder> {


    public BSEntTypeChildItemAdapter(@Nullable List<IndustryModel> data) {
        super(R.layout.item_child_ent_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryModel item) {

        helper.setText(R.id.name, item.Name);

    }


}
