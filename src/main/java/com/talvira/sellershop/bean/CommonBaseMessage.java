/*
 * Holds one entry of a selectable option list: display Text, the submitted Value, an optional
 * ParentValue that links the entry to an entry in another list, and Disabled and Selected flags
 * that default to false. Callers build a hierarchy by matching one entry's ParentValue against
 * another entry's Value.
 */
package com.talvira.sellershop.bean;

/**
 * 说明：城市,店铺行业 ，经营范围数据返回结构
 */

public class CommonBaseMessage {

    private boolean Disabled;
    private boolean Selected;
    private String Text;
    private String Value;
    /**
     * Null or unmatched values mean no parent entry is linked, and nothing here checks that a
     * parent exists.
     */
    private String ParentValue;

    public boolean isDisabled() {
        return Disabled;
    }

    public void setDisabled(boolean disabled) {
        Disabled = disabled;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getParentValue() {
        return ParentValue;
    }

    public void setParentValue(String parentValue) {
        ParentValue = parentValue;
    }
}
