/*
 * Holds a category entry with its id, name, goods count and count of next-level categories, and is
 * Serializable.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;

public class SortListBean implements Serializable {

    /**
     * Id : 56
     * GoodsNum : 0
     * NextCategoryNum : 3
     */

    private int Id;
    private String CateName;
    private int GoodsNum;
    private int NextCategoryNum;

    /**
     * Returns a new bean with default values: Id, GoodsNum and NextCategoryNum are 0 and CateName
     * is null.
     */
    public static SortListBean create(){
        return new SortListBean();
    }

    public int getId() {
        return Id;
    }

    public SortListBean setId(int Id) {
        this.Id = Id;
        return this;
    }

    public String getCateName() {
        return CateName;
    }

    public SortListBean setCateName(String CateName) {
        this.CateName = CateName;
        return this;
    }

    public int getGoodsNum() {
        return GoodsNum;
    }

    /**
     * Returns void, unlike setId and setCateName, so this setter and setNextCategoryNum can only
     * end a chain of setters, not continue one.
     */
    public void setGoodsNum(int GoodsNum) {
        this.GoodsNum = GoodsNum;
    }

    public int getNextCategoryNum() {
        return NextCategoryNum;
    }

    public void setNextCategoryNum(int NextCategoryNum) {
        this.NextCategoryNum = NextCategoryNum;
    }
}
