package com.base.baselibrary.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;
import com.base.baselibrary.baseRecyclerViewAdapter.util.MultiTypeDelegate;

import java.util.List;

/**
 * Paging adapter with several row layouts: compareType(item) gives the row type, bindTypeLayout
 * maps a type to its layout, and convertMultiItem binds a row with its type.
 */
public abstract class BaseMultiItemAdapter<T> extends BaseMultiPageAdapter<T, BaseViewHolder> {

    public BaseMultiItemAdapter(@Nullable List<T> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<T>() {
            @Override
            protected int getItemType(T t) {
                return compareType(t);
            }
        });
    }

    protected void bindTypeLayout(int type, @LayoutRes int layoutResId) {
        getMultiTypeDelegate().registerItemType(type, layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convertMultiItem(helper, helper.getItemViewType(), item);
    }

    protected abstract void convertMultiItem(BaseViewHolder helper, int viewType, T item);

    protected abstract int compareType(T item);
}
