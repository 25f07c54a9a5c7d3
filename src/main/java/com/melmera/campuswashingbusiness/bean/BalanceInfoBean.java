/*
 * Carries the balance call's status code, its message and a nested DataBean that holds only the
 * total amount, with each field reached through a plain getter and setter.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * Reply of the wallet balance call.
 */
public class BalanceInfoBean {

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
         * The amount is a String rather than a number, so any parsing or formatting it needs is
         * left to the code that reads it.
         */
        private String totalAmount;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
