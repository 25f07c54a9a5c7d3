/*
 * Wraps a code, a message and one detail object whose two lists share a single two-level shape: a
 * named entry holding a list of named children. No method does more than read or write one field,
 * and lists are handed out by reference, not copied.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of a staff member detail: the shops and the menu permissions.
 */
public class PersionDetailBean {

    private int code;
    private String message;
    /**
     * Null until set, so callers must check it before reading id or either list.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * An int whose values are not interpreted anywhere in this class; it reads 0 when never
         * set.
         */
        private int property;
        /**
         * Typed with the same entry class as menuList, so a shop entry also has a childList slot,
         * which stays null unless filled.
         */
        private List<MenuListBean> shopList;
        private List<MenuListBean> menuList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public List<MenuListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<MenuListBean> shopList) {
            this.shopList = shopList;
        }

        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }

        public static class MenuListBean {

            private String name;
            private List<ChildListBean> childList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildListBean> getChildList() {
                return childList;
            }

            public void setChildList(List<ChildListBean> childList) {
                this.childList = childList;
            }

            /**
             * Carries only a name, so a child cannot be told apart from a sibling with the same
             * name by any other field.
             */
            public static class ChildListBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
