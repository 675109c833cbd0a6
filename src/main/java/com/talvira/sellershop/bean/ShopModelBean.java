/*
 * Records whether a shop screen is in menu or manager mode, together with a category id, and is
 * Serializable. The static factory starts in manager mode, and setters return the bean so mode and
 * category can be set in one chain.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

public class ShopModelBean implements Serializable {

    /**
     * The values are 1 and 2; currentModel is a plain int, so nothing limits it to these two.
     */
    public static final int mode_menu = 0x001;
    public static final int mode_manager = 0x002;

    private int  currentModel;

    private int categoryId;

    public static ShopModelBean create() {
        return new ShopModelBean().setCurrentModel(mode_manager);
    }

    public int getCurrentModel() {
        return currentModel;
    }

    public ShopModelBean setCurrentModel(int currentModel) {
        this.currentModel = currentModel;
        return this;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public ShopModelBean setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }
}
