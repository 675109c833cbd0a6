package com.base.baselibrary.baseRecyclerViewAdapter.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

/**
 * Chooses a view type for each item (getItemType) and maps each type to its layout
 * (registerItemType). Set on a BaseQuickAdapter with setMultiTypeDelegate.
 */
public abstract class MultiTypeDelegate<T> {

    private SparseIntArray layouts = new SparseIntArray();

    public MultiTypeDelegate() {
    }

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return getItemType(item);
    }

    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
