/*
 * Holds a status code, a message and a flat list of menu entries, with no logic of its own. Each
 * getter returns the field exactly as it was set, so a list obtained from getData is the same
 * object the bean holds, and edits made through it show in the bean.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the menu permissions of the logged-in user, as a flat list (parentId 0 is a top menu).
 */
public class PermissionListBean {

    private int code;
    private String message;
    /**
     * Null until setData is called. The entries carry no nesting, so any hierarchy has to be
     * rebuilt by the caller from the menuId and parentId ints.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int menuId;
        private int parentId;
        private String name;
        private String perms;
        /**
         * Starts false on every new entry and changes only through setSelect; nothing here ties it
         * to perms or to any other entry's flag.
         */
        private boolean select;

        public int getMenuId() {
            return menuId;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPerms() {
            return perms;
        }

        public void setPerms(String perms) {
            this.perms = perms;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
