/*
 * Wraps a code, a message and a data object that holds one list of people entries. All methods are
 * plain field accessors and return the stored references unchanged. Only the innermost entry class
 * implements Serializable, so a single entry can go through Java serialization while the envelope
 * and the list holder cannot.
 */
package com.melmera.campuswashingbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the staff list.
 */
public class PersionListBean {

    private int code;
    private String message;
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

        /**
         * Null until setItems is called. No total travels with it, so the list size is all this
         * class tells about how many entries there are.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean implements Serializable {

            private int id;
            private String realName;
            private String account;
            private String tagName;
            /**
             * Stored as the string given; nothing here checks or loads it.
             */
            private String headImage;
            /**
             * Defaults to false on each new entry. It is neither static nor transient, so it is
             * written out with the other fields when an entry is serialized.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
