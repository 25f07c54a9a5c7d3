/*
 * Models a reply with a status code, a message and one order. The order holds its state, the buyer
 * phone, its number, the shop, category and device names, a list of SKU lines, four price texts,
 * the creation time, the pay type and pay number, a compensation flag, three can-flags and a list
 * of coupons. Every accessor reads or writes its field directly, lists included, so changing the
 * list from getSkuList() changes the order's own list. No type here implements Serializable.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean {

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
         * The state is an int code whose meaning is not given in this class. It reads 0 when
         * unset, the same as a real state of 0 would.
         */
        private int state;
        private String buyerPhone;
        private String orderNo;
        private String shopName;
        private String categoryName;
        private String deviceName;
        /**
         * This is null until set, which is not the same as an empty order, so code that iterates
         * it must check first.
         */
        private List<SkuListBean> skuList;
        /**
         * All four prices are text, and no code here relates them or checks them against each
         * other. Any arithmetic on them needs parsing, and Double.parseDouble throws on a null
         * price.
         */
        private String totalPrice;
        private String realPrice;
        private String payPrice;
        private String discountPrice;
        /**
         * The creation time is text, kept as given.
         */
        private String createTime;
        /**
         * The pay type is text rather than a numeric code, and payNo beside it is separate text.
         */
        private String payType;
        private String payNo;
        /**
         * This is a boolean, so an order read without the flag counts as false.
         */
        private boolean compensate;//是否为补偿订单
        /**
         * The three can-flags are independent booleans, each false by default, so an omitted flag
         * reads the same as an explicit false.
         */
        private boolean canRefund;
        private boolean canReset;
        private boolean canStart;
        /**
         * This is null until set, and each coupon in it is a name and a price text.
         */
        private List<CouponListBean> couponList;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public boolean isCompensate() {
            return compensate;
        }

        public void setCompensate(boolean compensate) {
            this.compensate = compensate;
        }

        public boolean isCanRefund() {
            return canRefund;
        }

        public void setCanRefund(boolean canRefund) {
            this.canRefund = canRefund;
        }

        public boolean isCanReset() {
            return canReset;
        }

        public void setCanReset(boolean canReset) {
            this.canReset = canReset;
        }

        public boolean isCanStart() {
            return canStart;
        }

        public void setCanStart(boolean canStart) {
            this.canStart = canStart;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        /**
         * This type has the same fields as the SKU type in OrderListBean but is a separate class,
         * so one cannot be assigned to the other without copying.
         */
        public static class SkuListBean {
            /**
             * The name, the unit and the price are all text, with no parsing here.
             */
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

        /**
         * The coupon price is text like the order prices, and nothing here adds the coupons up
         * into discountPrice.
         */
        public static class CouponListBean {
            private String name;
            private String price;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
