/*
 * Holds an id, a title and a selected flag for one entry, with setters that return this for
 * chaining.
 */
package com.talvira.sellershop.bean;

/**
 * 类描述：PopupWindow展示Bean
 */

public class PopuwindowBean {

    /**
     * id
     */
    private String id;
    /**
     * 标题
     */
    private String title;
    /**
     * 是否被选中
     */
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public PopuwindowBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PopuwindowBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Selection starts false and changes only through this setter, which returns this so a
     * selection can be chained after setId and setTitle.
     */
    public PopuwindowBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }
}
