/*
 * Models a three-level tree of places, each level holding an Item with display Text and a Value
 * string, matching the sample JSON in the comments. ProvinceBean holds the top Item and a list of
 * ChildrenBeanX. Each ChildrenBeanX holds its own Item and a list of ChildrenBean, and
 * ChildrenBean holds only an Item, so the tree stops there. The three item classes have the same
 * two fields but are separate types, so code that walks the tree must handle each level's item
 * type on its own.
 */
package com.talvira.sellershop.bean;

import java.util.List;

public class ProvinceBean {
    /**
     * Item : {"Text":"北京市","Value":"2000"}
     * Children : [{"Item":{"Text":"北京市","Value":"2000"},"Children":[{"Item":{"Text":"市辖区","Value":"2017"}}]}]
     */


    private ItemBean Item;
    /**
     * Stays null until setChildren is called, so callers that iterate it need a null check.
     */
    private List<ChildrenBeanX> Children;

    public ItemBean getItem() {
        return Item;
    }

    public void setItem(ItemBean Item) {
        this.Item = Item;
    }

    public List<ChildrenBeanX> getChildren() {
        return Children;
    }

    public void setChildren(List<ChildrenBeanX> Children) {
        this.Children = Children;
    }

    public static class ItemBean {
        /**
         * Text : 北京市
         * Value : 2000
         */

        private String Text;
        /**
         * Value is a String even where the sample shows digits such as 2000, so numeric use needs
         * parsing.
         */
        private String Value;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    public static class ChildrenBeanX {
        /**
         * Item : {"Text":"北京市","Value":"2000"}
         * Children : [{"Item":{"Text":"市辖区","Value":"2017"}}]
         */

        private ItemBeanX Item;
        /**
         * The second level of the tree, typed as ChildrenBean, whose entries have no Children
         * field of their own.
         */
        private List<ChildrenBean> Children;

        public ItemBeanX getItem() {
            return Item;
        }

        public void setItem(ItemBeanX Item) {
            this.Item = Item;
        }

        public List<ChildrenBean> getChildren() {

            return Children;
        }

        public void setChildren(List<ChildrenBean> Children) {
            this.Children = Children;
        }

        public static class ItemBeanX {
            /**
             * Text : 北京市
             * Value : 2000
             */

            private String Text;
            private String Value;

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }
        }

        /**
         * Leaf level: it holds an Item only, so the nesting ends after three levels.
         */
        public static class ChildrenBean {
            /**
             * Item : {"Text":"市辖区","Value":"2017"}
             */

            private ItemBeanXX Item;

            public ItemBeanXX getItem() {
                return Item;
            }

            public void setItem(ItemBeanXX Item) {
                this.Item = Item;
            }

            public static class ItemBeanXX {
                /**
                 * Text : 市辖区
                 * Value : 2017
                 */

                private String Text;
                private String Value;

                public String getText() {
                    return Text;
                }

                public void setText(String Text) {
                    this.Text = Text;
                }

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }
            }
        }
    }
}
