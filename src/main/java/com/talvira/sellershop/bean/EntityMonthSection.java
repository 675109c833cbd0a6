/*
 * List section entry that either wraps one EntityMonthItem or marks a header row. Both
 * constructors pass straight through to SectionEntity.
 */
package com.talvira.sellershop.bean;

import com.base.baselibrary.baseRecyclerViewAdapter.entity.SectionEntity;

public class EntityMonthSection extends SectionEntity<EntityMonthItem> {
    /**
     * Builds an item entry around the given EntityMonthItem.
     */
    public EntityMonthSection(EntityMonthItem t) {
        super(t);
    }

    /**
     * Builds an entry from a header flag and header text.
     */
    public EntityMonthSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
