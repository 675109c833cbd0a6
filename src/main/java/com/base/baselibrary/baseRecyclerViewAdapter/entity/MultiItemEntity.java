package com.base.baselibrary.baseRecyclerViewAdapter.entity;

/**
 * A row that names its own view type; BaseMultiItemQuickAdapter picks the layout registered for it.
 */
public interface MultiItemEntity {
    int getItemType();
}
