/*
 * Maps a reply whose data is a plain list of categories, each with an int id, a name, a code
 * string and a select flag; select is local state that is changed only through setSelect and is
 * false on a new object.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the device categories list.
 */
public class CategoryListBean {

    private int code;
    private String message;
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

        private int id;
        private String name;
        private String code;
        /**
         * Starts false on each new object. The class does not keep a single entry selected, so a
         * one-choice list depends on the caller clearing the other entries.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
