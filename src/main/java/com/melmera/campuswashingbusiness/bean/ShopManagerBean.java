/*
 * Wraps a code, a message and a data object that holds a total count next to one list of shop
 * entries, each with an id, a name, an income string and a device count. Accessors only read or
 * write fields, and lists are shared by reference.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the shop list.
 */
public class ShopManagerBean {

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
         * Stored independently of items, so it may differ from items.size(); for example, a total
         * of 25 with 10 entries. Nothing recomputes it when the list changes.
         */
        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int id;
            private String name;
            /**
             * Text, so summing incomes requires parsing first; concatenating "10" and "5" gives
             * "105", not 15.
             */
            private String income;
            /**
             * An int that reads 0 when absent, the same as a shop with no devices.
             */
            private int deviceNum;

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

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public int getDeviceNum() {
                return deviceNum;
            }

            public void setDeviceNum(int deviceNum) {
                this.deviceNum = deviceNum;
            }
        }
    }
}
