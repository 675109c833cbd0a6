package com.base.baselibrary.baseRecyclerViewAdapter.entity;

/**
 * One row of a BaseSectionQuickAdapter: either a header carrying a title, or a data row wrapping t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
