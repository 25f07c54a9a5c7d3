/*
 * Holds a status code, a message and a list of member entries, each with an id, a name, an
 * account, an avatar and a count. Every accessor reads or writes its field directly, so the list
 * passed in or returned is the same object, not a copy.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the ledger (revenue sharing) members list.
 */
public class DistributionBean {

    private int code;
    private String message;
    /**
     * This stays null until setData is called, so any loop over it needs a null check first.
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

        private int id;
        private String name;
        private String account;
        private String avatar;
        /**
         * This is an int, so it reads 0 when it was never set.
         */
        private int count;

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

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
