/*
 * Holds one selectable entry with an id, level, name and parent id, plus a list of PersonBean
 * records that each carry their own id, level, name, parent id and image string. Every setter
 * returns the object it was called on, so values can be filled in one chained expression such as
 * new BSEvaluateOtherBean().setId("1").setName("a"). Nothing here links entries through parentId;
 * the field is only stored and returned.
 */
package com.talvira.businesssecretary.bean;

import java.util.List;

public class BSEvaluateOtherBean {
    private String id;
    private String level;
    private String name;
    private String parentId;
    /**
     * Boxed Boolean, so it stays null until setSelect runs; unboxing the result of getSelect()
     * into a boolean before then throws a NullPointerException.
     */
    private Boolean isSelect;


    /**
     * Not created by this class: getPersonBean returns null until setPersonBean is called, and the
     * list passed in is stored as is, so later changes to it show through.
     */
    private List<PersonBean> personBean;

    public Boolean getSelect() {
        return isSelect;
    }

    public BSEvaluateOtherBean setSelect(Boolean select) {
        isSelect = select;
        return this;
    }

    public String getId() {
        return id;
    }

    public List<PersonBean> getPersonBean() {
        return personBean;
    }

    public BSEvaluateOtherBean setPersonBean(List<PersonBean> personBean) {
        this.personBean = personBean;
        return this;
    }

    public BSEvaluateOtherBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getLevel() {
        return level;
    }

    public BSEvaluateOtherBean setLevel(String level) {
        this.level = level;
        return this;
    }

    public String getName() {
        return name;
    }

    public BSEvaluateOtherBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getParentId() {
        return parentId;
    }

    public BSEvaluateOtherBean setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    @Override
    public String toString() {
        // Prints personBean through List.toString, which calls PersonBean.toString for each
        // element; unset fields print as null.
        return "BSEvaluateOtherBean{" +
                "id='" + id + '\'' +
                ", level='" + level + '\'' +
                ", name='" + name + '\'' +
                ", parentId='" + parentId + '\'' +
                ", isSelect=" + isSelect +
                ", personBean=" + personBean +
                '}';
    }

    /**
     * Static nested, so a PersonBean can be built without an outer instance; its setters return
     * the PersonBean for chaining in the same way.
     */
    public static class PersonBean {

        private String id;
        private String level;
        private String name;
        private String parentId;
        private String img;

        public String getImg() {
            return img;
        }

        public PersonBean setImg(String img) {
            this.img = img;
            return this;
        }

        public String getId() {
            return id;
        }

        public PersonBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getLevel() {
            return level;
        }

        public PersonBean setLevel(String level) {
            this.level = level;
            return this;
        }

        public String getName() {
            return name;
        }

        public PersonBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getParentId() {
            return parentId;
        }

        public PersonBean setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        @Override
        public String toString() {
            return "PersonBean{" +
                    "id='" + id + '\'' +
                    ", level='" + level + '\'' +
                    ", name='" + name + '\'' +
                    ", parentId='" + parentId + '\'' +
                    ", img='" + img + '\'' +
                    '}';
        }
    }

}
