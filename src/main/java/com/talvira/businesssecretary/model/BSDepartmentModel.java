/*
 * Holds one department: its id, name, level, parent id, a selection flag and the extra CpName
 * field. Getters return the fields, and each setter returns the same instance, so updates can be
 * chained, for example new BSDepartmentModel().setId(3).setName("x"). The one getter with logic is
 * getName, which turns a missing name into an empty string.
 */
package com.talvira.businesssecretary.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 部门 model
 */

public class BSDepartmentModel extends BSBaseModel implements Serializable {
    public int Id;
    public String Name;
    public int Level;
    public int ParentId;
    public boolean isSelect;

    public String CpName; //暂时不知道还有什么用
    public BSDepartmentModel() {
    }

    /**
     * Sets only Id and Name. Level and ParentId stay 0, isSelect stays false, and CpName stays
     * null.
     */
    public BSDepartmentModel(int Id, String Name) {
        this.Id = Id;
        this.Name = Name;
    }

    /**
     * Replaces a null or empty Name with "" and writes it back to the field, so this never returns
     * null. After the first call, toString also shows the empty name.
     */
    public String getName() {
        if (TextUtils.isEmpty(Name)) {
            Name = "";
        }
        return Name;
    }

    public int getId() {
        return Id;
    }

    /**
     * Returns this instance so calls can be chained. The other setters in this class do the same.
     */
    public BSDepartmentModel setId(int id) {
        Id = id;
        return BSDepartmentModel.this;
    }

    public BSDepartmentModel setName(String name) {
        Name = name;
        return BSDepartmentModel.this;
    }

    public int getLevel() {
        return Level;
    }

    public BSDepartmentModel setLevel(int level) {
        Level = level;
        return BSDepartmentModel.this;
    }

    public int getParentId() {
        return ParentId;
    }

    public BSDepartmentModel setParentId(int parentId) {
        ParentId = parentId;
        return BSDepartmentModel.this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public BSDepartmentModel setSelect(boolean select) {
        isSelect = select;
        return BSDepartmentModel.this;
    }

    public String getCpName() {
        return CpName;
    }

    public BSDepartmentModel setCpName(String cpName) {
        CpName = cpName;
        return BSDepartmentModel.this;
    }

    /**
     * Prints the raw fields, so Name appears as null unless getName or setName has replaced it.
     */
    @Override
    public String toString() {
        return "BSDepartmentModel{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Level=" + Level +
                ", ParentId=" + ParentId +
                ", isSelect=" + isSelect +
                ", CpName='" + CpName + '\'' +
                '}';
    }
}
