/*
 * Holds a code, a message and a list of entries pairing an int type with a name and a selection
 * flag. All members are plain accessors that keep references as given.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the business types list.
 */
public class ShopBusinessBean {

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
         * ShopDetailBean.DataBean.BusinessNameBean has the same type and businessName fields but
         * is a separate class, so moving between the two needs a field-by-field copy.
         */
        private int type;
        private String businessName;
        /**
         * Starts false on every entry. Nothing here keeps it in line with other entries, so
         * several entries may be selected at once.
         */
        private boolean select;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
