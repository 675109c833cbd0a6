/*
 * Keeps a SparseIntArray from row type to layout, filled by addItemType. getDefItemViewType reads
 * each row's type from its item, and onCreateDefViewHolder inflates the layout stored for that
 * type. This replaces the base class's MultiTypeDelegate lookup.
 */
package com.base.baselibrary.baseRecyclerViewAdapter;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.base.baselibrary.baseRecyclerViewAdapter.entity.MultiItemEntity;

import java.util.List;

/**
 * BaseQuickAdapter whose rows name their own type (MultiItemEntity.getItemType); each type's layout
 * is registered with addItemType. convert reads the type from helper.getItemViewType().
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray.get returns 0 for a type that was never added, so every type the data can
        // report must be registered with addItemType before the rows are created.
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }
}
