/*
 * Models a reply holding a status code, a message and a data object with a total and a list of
 * order summaries. Each summary has an id, a number, a state, device and shop names, SKU lines, a
 * real price, the buyer phone and the creation time. It is a shorter set of fields than
 * OrderDetailBean, and the two share no type.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the order list.
 */
public class OrderListBean {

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
         * The total is its own int and is never computed from items, so it can differ from
         * items.size(); for example, a total of 30 with 10 items in the list is a valid state.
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

            /**
             * Both a numeric id and a text order number are kept, and the id reads 0 when unset.
             */
            private int id;
            private String orderNo;
            /**
             * The state is an int with no meaning given here, and it reads 0 when unset.
             */
            private int state;
            private String deviceName;
            private String shopName;
            private List<SkuListBean> skuList;
            /**
             * Only the real price is carried in the summary, as text, so summing a page of orders
             * needs each one parsed.
             */
            private String realPrice;
            private String buyerPhone;
            /**
             * The creation time is text as given, so sorting by it compares strings unless it is
             * parsed first.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public List<SkuListBean> getSkuList() {
                return skuList;
            }

            public void setSkuList(List<SkuListBean> skuList) {
                this.skuList = skuList;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(String realPrice) {
                this.realPrice = realPrice;
            }

            public String getBuyerPhone() {
                return buyerPhone;
            }

            public void setBuyerPhone(String buyerPhone) {
                this.buyerPhone = buyerPhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * This type declares the same three text fields as the SKU type in OrderDetailBean
             * again, so the two types cannot be used in place of each other.
             */
            public static class SkuListBean {

                private String skuName;
                private String skuUnit;
                private String skuPrice;

                public String getSkuName() {
                    return skuName;
                }

                public void setSkuName(String skuName) {
                    this.skuName = skuName;
                }

                public String getSkuUnit() {
                    return skuUnit;
                }

                public void setSkuUnit(String skuUnit) {
                    this.skuUnit = skuUnit;
                }

                public String getSkuPrice() {
                    return skuPrice;
                }

                public void setSkuPrice(String skuPrice) {
                    this.skuPrice = skuPrice;
                }
            }
        }
    }
}
