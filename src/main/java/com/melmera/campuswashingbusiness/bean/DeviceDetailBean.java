/*
 * Models a device detail reply: the code and message envelope around one device, which has
 * identity fields, state fields, category and shop names, creation data and a list of its items.
 * Each item carries a sku id, a name, a feature, a sold state, a price, a unit and an extAttr
 * string. Only the item class is Serializable, so an item, but not the whole device, can travel as
 * a Serializable extra in an Intent or Bundle.
 */
package com.melmera.campuswashingbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a device detail, with its functions (items).
 */
public class DeviceDetailBean {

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
         * id and spuId are two distinct int keys kept side by side; nothing here links them.
         */
        private int id;
        private int spuId;
        private String name;
        /**
         * soldState is a raw int, both here and in each item, with no named values in this class;
         * the device state and the item states are kept separately.
         */
        private int soldState;
        /**
         * deviceErrorMsg and deviceErrorCode are both strings, so even a code that looks numeric
         * is compared as text.
         */
        private String deviceErrorMsg;
        private String deviceErrorCode;
        private String categoryCode;
        private String categoryName;
        private String shopName;
        private String spuName;
        /**
         * communicationType is an int with no constants defined here; the meaning of each value
         * lives with the code that reads it.
         */
        private int communicationType;
        private String company;
        /**
         * code, imei and company are free text held as given, and no format is enforced.
         */
        private String code;
        private String imei;
        private String createName;
        /**
         * createTime is a string, so any date display either parses it or shows it exactly as it
         * came.
         */
        private String createTime;
        /**
         * Null until setItems runs; once set, the items stay in the list's order.
         */
        private List<ItemsBean> items;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSoldState() {
            return soldState;
        }

        public void setSoldState(int soldState) {
            this.soldState = soldState;
        }

        public String getDeviceErrorMsg() {
            return deviceErrorMsg;
        }

        public void setDeviceErrorMsg(String deviceErrorMsg) {
            this.deviceErrorMsg = deviceErrorMsg;
        }

        public String getDeviceErrorCode() {
            return deviceErrorCode;
        }

        public void setDeviceErrorCode(String deviceErrorCode) {
            this.deviceErrorCode = deviceErrorCode;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getSpuName() {
            return spuName;
        }

        public void setSpuName(String spuName) {
            this.spuName = spuName;
        }

        public int getCommunicationType() {
            return communicationType;
        }

        public void setCommunicationType(int communicationType) {
            this.communicationType = communicationType;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Serializable lets an item be stored in a Bundle, and every field of an item is an int or
         * a String, both of which serialize.
         */
        public static class ItemsBean implements Serializable {

            private int id;
            /**
             * skuId is kept next to id; DevicesDisposeRequestBean carries skuId but has no id, so
             * copying an item into it drops the id.
             */
            private int skuId;
            private String name;
            private String feature;
            private int soldState;
            /**
             * price and unit are Strings here, the same types DevicesDisposeRequestBean uses, so
             * they copy across without conversion; DisposeBean.DataBean holds them as double and
             * int instead.
             */
            private String price;
            private String unit;
            /**
             * extAttr is a single string held as given; this class does not parse it.
             */
            private String extAttr;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public int getSoldState() {
                return soldState;
            }

            public void setSoldState(int soldState) {
                this.soldState = soldState;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getExtAttr() {
                return extAttr;
            }

            public void setExtAttr(String extAttr) {
                this.extAttr = extAttr;
            }
        }
    }
}
