/*
 * Wraps a code, a message and a list holder of discount entries. Each entry has a string id, two
 * lists of named items, a business type name, start and end strings, a discount string and two int
 * status fields. Both item lists reuse one nested class that holds only a name. Every method is a
 * plain accessor, and the class reads none of the values it stores, so the meaning of each status
 * is left to callers.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the time discounts list.
 */
public class TimeMarketListBean {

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

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * A String here, unlike the int ids in the other entries, so comparisons need equals
             * rather than ==.
             */
            private String id;
            /**
             * Uses the name-only entry class, so shops arrive with no id, and matching a shop
             * elsewhere has to go by name.
             */
            private List<CategoryListBean> shop;
            private List<CategoryListBean> categoryList;
            private String bizTypeName;
            /**
             * Both ends are kept as text; nothing here checks that the start comes before the end.
             */
            private String discountStart;
            private String discountEnd;
            /**
             * One opaque string; any structure inside it must be parsed by the caller.
             */
            private String discountVO;
            /**
             * status and timeStatus are separate ints that default to 0. Neither is derived from
             * the other or from the start and end strings.
             */
            private int status;
            private int timeStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<CategoryListBean> getShop() {
                return shop;
            }

            public void setShop(List<CategoryListBean> shop) {
                this.shop = shop;
            }

            public List<CategoryListBean> getCategoryList() {
                return categoryList;
            }

            public void setCategoryList(List<CategoryListBean> categoryList) {
                this.categoryList = categoryList;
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

            public String getDiscountVO() {
                return discountVO;
            }

            public void setDiscountVO(String discountVO) {
                this.discountVO = discountVO;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTimeStatus() {
                return timeStatus;
            }

            public void setTimeStatus(int timeStatus) {
                this.timeStatus = timeStatus;
            }

            public static class CategoryListBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
