package com.talvira.sellershop.view.verticaltablayout.adapter;

import com.talvira.sellershop.view.verticaltablayout.widget.ITabView;

/**
 * Supplies the tabs of a VerticalTabLayout: how many, and per position the title, icon, badge and
 * background resource (0 for none).
 */
public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
