/*
 * Holds a code, a message and a list of schools, each with an int id, a name and an address. Only
 * plain getters and setters are present, and they store and return references as given.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the school search.
 */
public class SchoolBean {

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
         * Reads 0 when never set, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String name;
        /**
         * Free text; nothing here splits or validates it.
         */
        private String address;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
