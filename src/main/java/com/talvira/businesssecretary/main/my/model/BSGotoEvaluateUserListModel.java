/*
 * Describes one candidate entry in the list of people to evaluate, with ids, names, an avatar, a
 * Level code and a selection flag; toString prints every field except selected.
 */
package com.talvira.businesssecretary.main.my.model;

public class BSGotoEvaluateUserListModel {
    private String Id;//公司ID
    private String Name;//公司部门名称
    private String ParentId;//父部门
    private String ParentName;//父部门
    private String Img;//用户头像
    /**
     * Level is 0 if never set, and the listed codes treat 0 as ceo, so an unset entry reads as the
     * top level.
     */
    private int Level;//级别 0ceo 1职员 2部门经理 3公司经理 4城市经理
    /**
     * Selection is local state only: it starts false, changes only through setSelected, and is
     * left out of toString, so two entries that differ only in selection print the same text.
     */
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    @Override
    public String toString() {
        return "BSGotoEvaluateUserListModel{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", ParentId='" + ParentId + '\'' +
                ", ParentName='" + ParentName + '\'' +
                ", Img='" + Img + '\'' +
                ", Level=" + Level +
                '}';
    }
}
