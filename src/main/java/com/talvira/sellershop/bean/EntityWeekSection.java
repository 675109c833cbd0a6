/*
 * Makes one row of a sectioned week list: either an item wrapping an EntityWeekItem, or a header
 * with label text.
 */
package com.talvira.sellershop.bean;

import com.base.baselibrary.baseRecyclerViewAdapter.entity.SectionEntity;

/**
 * 周历bean类
 */
public class EntityWeekSection extends SectionEntity<EntityWeekItem> {

    public EntityWeekSection(EntityWeekItem entity) {
        super(entity);
    }

    public EntityWeekSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

}
