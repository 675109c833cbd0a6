package com.talvira.sellershop.view.pickerview.adapter;

/**
 * Items a wheel shows, addressed by zero-based index.
 */
public interface WheelAdapter<T> {

    /**
     * 返回item的数量
     *
     * @return
     */
    int getItemsCount();

    /**
     * 根据索引获取items
     *
     * @param index
     * @return
     */
    T getItem(int index);

    /**
     * 获取item的索引
     * @param o
     * @return
     */
    int indexOf(T o);
}
