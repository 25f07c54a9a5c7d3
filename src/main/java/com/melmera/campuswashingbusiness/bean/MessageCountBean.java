/*
 * Holds a status code, a message and a list of entries that each carry only a count. No field here
 * ties an entry to a type, so only its position in the list tells the entries apart.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the unread message count per type.
 */
public class MessageCountBean {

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
         * The count reads 0 when unset.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
