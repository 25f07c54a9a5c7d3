/*
 * Models a reply whose data is one discount record. The record holds the shops and the categories
 * it covers, a business type as both a number and a name, a start and an end, a weekday mode with
 * a list of days, a time span, the discount value, a status, and who created it and when. The
 * record and its id-and-name entries implement Serializable, but the outer reply does not.
 */
package com.melmera.campuswashingbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a time discount detail.
 */
public class MarketDetailBean {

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

    /**
     * The record is Serializable so it can go through Java serialization along with its lists.
     * That works only if the List objects set into it are themselves serializable, as ArrayList
     * is.
     */
    public static class DataBean implements Serializable {

        private int id;
        private List<ShopBean> shop;
        /**
         * Categories reuse the ShopBean type, so both lists hold plain id and name pairs and can
         * be read the same way.
         */
        private List<ShopBean> categoryList;
        private int bizType;
        private String bizTypeName;
        /**
         * The start and the end are text, and nothing here parses them or checks that one comes
         * before the other.
         */
        private String discountStart;
        private String discountEnd;
        /**
         * This int code has no meaning given in this class; the days themselves are held as text
         * in weekDayList beside it.
         */
        private int weekDayMode;
        private List<String> weekDayList;
        private String timeSpan;
        /**
         * The discount is a double that reads 0.0 when unset, and this class does no range check
         * on it.
         */
        private double discount;
        /**
         * Like bizType and weekDayMode, the status is an int that reads 0 when unset, so 0 is also
         * what a missing value looks like.
         */
        private int status;
        private String createUserName;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }

        public List<ShopBean> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(List<ShopBean> categoryList) {
            this.categoryList = categoryList;
        }

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public String getBizTypeName() {
            return bizTypeName;
        }

        public void setBizTypeName(String bizTypeName) {
            this.bizTypeName = bizTypeName;
        }

        public String getDiscountStart() {
            return discountStart;
        }

        public void setDiscountStart(String discountStart) {
            this.discountStart = discountStart;
        }

        public String getDiscountEnd() {
            return discountEnd;
        }

        public void setDiscountEnd(String discountEnd) {
            this.discountEnd = discountEnd;
        }

        public int getWeekDayMode() {
            return weekDayMode;
        }

        public void setWeekDayMode(int weekDayMode) {
            this.weekDayMode = weekDayMode;
        }

        public List<String> getWeekDayList() {
            return weekDayList;
        }

        public void setWeekDayList(List<String> weekDayList) {
            this.weekDayList = weekDayList;
        }

        public String getTimeSpan() {
            return timeSpan;
        }

        public void setTimeSpan(String timeSpan) {
            this.timeSpan = timeSpan;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * This type is Serializable as well, so both the shop list and the category list can be
         * written out along with the record.
         */
        public static class ShopBean implements Serializable {

            private int id;
            private String name;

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
        }
    }
}
