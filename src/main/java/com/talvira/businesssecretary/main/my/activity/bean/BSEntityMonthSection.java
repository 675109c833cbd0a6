/*
 * Represents one entry in a month-sectioned list. It is either a row wrapping a BSEntityMonthItem
 * or a header row with its title text, and both forms are handed to SectionEntity.
 */
package com.talvira.businesssecretary.main.my.activity.bean;

import com.base.baselibrary.baseRecyclerViewAdapter.entity.SectionEntity;

/**
 * 我的日程  partentItem
 */

public class BSEntityMonthSection extends SectionEntity<BSEntityMonthItem> {
    public BSEntityMonthSection(BSEntityMonthItem entityMonthItem) {
        super(entityMonthItem);
    }

    public BSEntityMonthSection(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
