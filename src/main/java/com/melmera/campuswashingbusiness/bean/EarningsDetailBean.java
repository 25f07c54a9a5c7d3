/*
 * Carries a status code, a message and one income record made of an order id and number, an order
 * type, an amount, three times and a pay type. The accessors touch the fields directly with no
 * checks or conversion. A missing nested record leaves data null, so getData().getAmount() would
 * then throw a NullPointerException.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * Reply of an income record detail.
 */
public class EarningsDetailBean {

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
         * The record has two keys for one order: a numeric id that defaults to 0 and a separate
         * text number that defaults to null.
         */
        private int orderId;
        private String orderNo;
        private String orderType;
        /**
         * This is the only numeric money field in the record, held as a double; an unset amount
         * reads 0.0.
         */
        private double amount;
        /**
         * All three times are plain text that is never parsed, so comparing or ordering them needs
         * a conversion first.
         */
        private String createTime;
        private String payTime;
        private String settlementTime;
        private String payType;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getSettlementTime() {
            return settlementTime;
        }

        public void setSettlementTime(String settlementTime) {
            this.settlementTime = settlementTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
