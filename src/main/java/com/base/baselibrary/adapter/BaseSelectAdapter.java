package com.base.baselibrary.adapter;

import android.support.annotation.Nullable;

import com.base.baselibrary.baseRecyclerViewAdapter.BaseQuickAdapter;
import com.base.baselibrary.baseRecyclerViewAdapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows can be selected. In single mode notifySelect(position) makes that row the one
 * selected row; in multi mode it toggles the row (through the MultiSelectAction when one is set,
 * whose return value is the row's new state). Rows are bound in selectConvert with their state.
 */
public abstract class BaseSelectAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public enum SelectType {
        single, multi
    }

    private SelectType currentType = SelectType.single;
    private int singleSelectPosition = -1;
    private List<T> multiSelectList = new ArrayList<>();
    private MultiSelectAction<T> multiSelectAction;

    public BaseSelectAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseSelectAdapter<T, VH> setCurrentType(SelectType type) {
        this.currentType = type;
        return this;
    }

    public BaseSelectAdapter<T, VH> setMultiSelectAction(MultiSelectAction<T> action) {
        this.multiSelectAction = action;
        return this;
    }

    /**
     * Sets the selected items of multi mode (the same objects as the rows).
     */
    public void setMultiSelectList(List<T> list) {
        multiSelectList.clear();
        multiSelectList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The selected rows, in list order.
     */
    public List<T> getMultiSelectItems() {
        List<T> result = new ArrayList<>();
        for (T item : mData) {
            if (multiSelectList.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public void notifySelect(int position) {
        T item = getItem(position);
        if (item == null) {
            return;
        }
        if (currentType == SelectType.multi) {
            boolean select = multiSelectAction != null ? multiSelectAction.select(item) : !multiSelectList.contains(item);
            if (select) {
                if (!multiSelectList.contains(item)) {
                    multiSelectList.add(item);
                }
            } else {
                multiSelectList.remove(item);
            }
            notifyItemChanged(position + getHeaderLayoutCount());
        } else {
            int old = singleSelectPosition;
            singleSelectPosition = position;
            if (old != -1 && old != position) {
                notifyItemChanged(old + getHeaderLayoutCount());
            }
            notifyItemChanged(position + getHeaderLayoutCount());
        }
    }

    @Override
    protected void convert(VH helper, T item) {
        boolean isSelect;
        if (currentType == SelectType.multi) {
            isSelect = multiSelectList.contains(item);
        } else {
            isSelect = helper.getLayoutPosition() - getHeaderLayoutCount() == singleSelectPosition;
        }
        selectConvert(isSelect, helper, item);
    }

    protected abstract void selectConvert(boolean isSelect, VH helper, T item);

    public interface MultiSelectAction<T> {
        /**
         * Called on a tap in multi mode; returns whether the item is selected afterwards.
         */
        boolean select(T item);
    }
}
