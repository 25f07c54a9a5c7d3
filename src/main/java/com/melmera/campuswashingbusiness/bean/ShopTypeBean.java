/*
 * Holds a code, a message and a list of entries pairing an int type with a name, using plain
 * accessors only.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the shop types list.
 */
public class ShopTypeBean {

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

        /**
         * The same pairing appears in ShopDetailBean.DataBean as shopType and shopTypeName, so a
         * detail's type can be matched against these entries by comparing ints.
         */
        private int type;
        private String name;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
