/*
 * Maps one page of the device list: a total count and the page's items inside the usual code and
 * message envelope. Each item has an int id, a name, an income, a category name and code, a shop
 * name, and three ints: workStatus, iotStatus and signals. Income is the only amount, and it is a
 * String.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the device list.
 */
public class DeviceListBean {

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
         * total is stored as sent and never compared with items.size(); a caller that needs to
         * know whether more pages exist has to compare the two itself.
         */
        private int total;
        /**
         * Null until setItems runs.
         */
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
             * income is text, so a value like "35.00" is either shown as given or parsed before
             * any sum.
             */
            private String income;
            private String categoryName;
            /**
             * categoryCode sits next to categoryName; CategoryListBean.DataBean also holds its
             * code as a String, so the two can be matched with equals.
             */
            private String categoryCode;
            private String shopName;
            /**
             * workStatus, iotStatus and signals are raw ints with no named values in this class;
             * an unset field also reads as 0, so a missing value and a real 0 look the same.
             */
            private int workStatus;
            private int iotStatus;
            private int signals;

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

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getWorkStatus() {
                return workStatus;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public int getIotStatus() {
                return iotStatus;
            }

            public void setIotStatus(int iotStatus) {
                this.iotStatus = iotStatus;
            }

            public int getSignals() {
                return signals;
            }

            public void setSignals(int signals) {
                this.signals = signals;
            }
        }
    }
}
