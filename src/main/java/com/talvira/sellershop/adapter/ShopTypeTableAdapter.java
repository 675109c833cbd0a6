/*
 * Supplies the vertical tab layout from a TabBean list. The tab count is the list size, and each
 * title is built from the bean's name with fixed colors, indicator and text sizes. No background,
 * icon or badge is given. The list reference is kept as passed, so later changes to it show on the
 * next query.
 */
package com.talvira.sellershop.adapter;

import com.talvira.sellershop.ui.Activity.ShopEnter.ShopTypeActivity;
import com.talvira.sellershop.view.verticaltablayout.adapter.TabAdapter;
import com.talvira.sellershop.view.verticaltablayout.widget.ITabView;

import java.util.List;

public class ShopTypeTableAdapter implements TabAdapter {

    private List<ShopTypeActivity.TabBean> tabBeanList;

    public ShopTypeTableAdapter(List<ShopTypeActivity.TabBean> tabBeanList) {
        this.tabBeanList = tabBeanList;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the constructor received null.
        return tabBeanList.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        ShopTypeActivity.TabBean tabBean = tabBeanList.get(position);
        // Colors are opaque ARGB values, given as pairs to the builder along with the 15 and 13
        // text sizes.
        return new ITabView.TabTitle.Builder()
                .setContent(tabBean.name)
                .setTextColor(0xff1b1d2c, 0xff666666)//设置文本颜色
                .setIndicatorColor(0xff198aea)//设置指示器颜色
                .setTextSize(15, 13)//设置文本大小
                .build();
    }

    @Override
    public int getBackground(int position) {
        // Returns 0 rather than a resource id for every tab.
        return 0;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }
}
