/*
 * Models a three-level tree of places, each node being a Value/Text item. The root holds an
 * ItemBean and a list of ChildrenBeanX. Each ChildrenBeanX holds an ItemBeanX and a list of
 * ChildrenBean. Each ChildrenBean holds only an ItemBeanXX, so the tree stops at the third level.
 * The three item classes have the same two string fields, but they are separate types, so code
 * that walks the tree has to handle each level with its own type. To reach a third-level name, a
 * caller goes getChildren, then getChildren on each entry, then getItem().getText(). Any list or
 * item along that path may be null if it was never set.
 */
package com.talvira.businesssecretary.model;

import java.util.List;

public class BSProvinceBean {

    /**
     * Item : {"Value":"1","Text":"中国"}
     * Children : [{"Item":{"Value":"001002","Text":"安徽省"},"Children":[{"Item":{"Value":"001002001","Text":"安庆市"}},{"Item":{"Value":"001002003","Text":"蚌埠市"}},{"Item":{"Value":"001002006","Text":"亳州市"}},{"Item":{"Value":"001002016","Text":"池州市"}},{"Item":{"Value":"001002018","Text":"滁州市"}},{"Item":{"Value":"001002004","Text":"阜阳市"}},{"Item":{"Value":"001002009","Text":"淮北市"}},{"Item":{"Value":"001002008","Text":"淮南市"}},{"Item":{"Value":"001002019","Text":"黄山市"}},{"Item":{"Value":"001002002","Text":"合肥市"}},{"Item":{"Value":"001002017","Text":"六安市"}},{"Item":{"Value":"001002007","Text":"马鞍山市"}},{"Item":{"Value":"001002005","Text":"宿州市"}},{"Item":{"Value":"001002012","Text":"铜陵市"}},{"Item":{"Value":"001002013","Text":"芜湖市"}},{"Item":{"Value":"001002011","Text":"宣城市"}}]}]
     */

    private ItemBean Item;
    /**
     * Second-level nodes. The field is null until setChildren is called or the data supplies it.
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

    /**
     * Root item holding the Value code and the Text label as strings.
     */
    public static class ItemBean {
        /**
         * Value : 1
         * Text : 中国
         */

        private String Value;
        private String Text;

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }
    }

    /**
     * Second-level node. It has the same Item plus Children shape as the root, but with its own
     * nested types.
     */
    public static class ChildrenBeanX {
        /**
         * Item : {"Value":"001002","Text":"安徽省"}
         * Children : [{"Item":{"Value":"001002001","Text":"安庆市"}},{"Item":{"Value":"001002003","Text":"蚌埠市"}},{"Item":{"Value":"001002006","Text":"亳州市"}},{"Item":{"Value":"001002016","Text":"池州市"}},{"Item":{"Value":"001002018","Text":"滁州市"}},{"Item":{"Value":"001002004","Text":"阜阳市"}},{"Item":{"Value":"001002009","Text":"淮北市"}},{"Item":{"Value":"001002008","Text":"淮南市"}},{"Item":{"Value":"001002019","Text":"黄山市"}},{"Item":{"Value":"001002002","Text":"合肥市"}},{"Item":{"Value":"001002017","Text":"六安市"}},{"Item":{"Value":"001002007","Text":"马鞍山市"}},{"Item":{"Value":"001002005","Text":"宿州市"}},{"Item":{"Value":"001002012","Text":"铜陵市"}},{"Item":{"Value":"001002013","Text":"芜湖市"}},{"Item":{"Value":"001002011","Text":"宣城市"}}]
         */

        private ItemBeanX Item;
        /**
         * Third-level nodes under this entry. They may be null.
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

        /**
         * Value and Text of a second-level node. The fields match ItemBean but the type is
         * separate.
         */
        public static class ItemBeanX {
            /**
             * Value : 001002
             * Text : 安徽省
             */

            private String Value;
            private String Text;

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }
        }

        /**
         * Leaf node. It has no Children field, so nothing below this level can be held.
         */
        public static class ChildrenBean {
            /**
             * Item : {"Value":"001002001","Text":"安庆市"}
             */

            private ItemBeanXX Item;

            public ItemBeanXX getItem() {
                return Item;
            }

            public void setItem(ItemBeanXX Item) {
                this.Item = Item;
            }

            /**
             * Value and Text of a leaf. Both are strings, so codes keep any leading zeros.
             */
            public static class ItemBeanXX {
                /**
                 * Value : 001002001
                 * Text : 安庆市
                 */

                private String Value;
                private String Text;

                public String getValue() {
                    return Value;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }

                public String getText() {
                    return Text;
                }

                public void setText(String Text) {
                    this.Text = Text;
                }
            }
        }
    }
}
