/*
 * Holds a reply whose data has one field, serviceCharge, stored as a string next to the code and
 * message; callers reach it through getData().getServiceCharge() once data has been set.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * 提现计算: the fee for an amount.
 */
public class CalculateBean {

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
         * Left as text, so a value such as "2.00" reaches the UI unchanged.
         */
        private String serviceCharge;

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }
    }
}
