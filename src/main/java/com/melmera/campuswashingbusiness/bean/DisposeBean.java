/*
 * Models a reply whose data is a list of rows, each with an id, name, feature, sold state, a
 * numeric price and unit, an extAttr string and a list of ExtAttrBean objects. That list starts
 * empty on every new row, so code can add to it right away without creating it first.
 */
package com.melmera.campuswashingbusiness.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a model's functions (skus); each row also holds the dryer times chosen for it.
 */
public class DisposeBean {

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

    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String feature;
        private int soldState;
        /**
         * price is a double here, while DeviceDetailBean and DevicesDisposeRequestBean hold it as
         * a String, so moving values between them needs parsing or formatting; for example, "2.50"
         * parses to 2.5, and String.valueOf(2.5) gives back "2.5" without the trailing zero.
         */
        private double price;
        /**
         * unit is an int here but a String in the request bean.
         */
        private int unit;
        private String extAttr;
        /**
         * Created empty along with the row, so getCustomAttrBeans() is non-null unless
         * setCustomAttrBeans is passed null.
         */
        private List<ExtAttrBean> customAttrBeans = new ArrayList<>();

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }

        public String getExtAttr() {
            return extAttr;
        }

        public void setExtAttr(String extAttr) {
            this.extAttr = extAttr;
        }

        public List<ExtAttrBean> getCustomAttrBeans() {
            return customAttrBeans;
        }

        public void setCustomAttrBeans(List<ExtAttrBean> customAttrBeans) {
            this.customAttrBeans = customAttrBeans;
        }
    }
}
