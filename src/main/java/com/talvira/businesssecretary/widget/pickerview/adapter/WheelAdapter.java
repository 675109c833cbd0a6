package com.talvira.businesssecretary.widget.pickerview.adapter;

/**
 * 对于滚轮的适配器
 */
public interface WheelAdapter<T> {

    /**
     * 返回条目的数目
     *
     * @return 最后一个索引+1
     */
    int getItemsCount();

    /**
     * 获取某个条目的数据
     *
     * @param index 索引
     * @return 数据项目或null
     */
    T getItem(int index);

    /**
     * 获取某个数据项的索引
     *
     * @return 索引
     */
    int indexOf(T o);

}
