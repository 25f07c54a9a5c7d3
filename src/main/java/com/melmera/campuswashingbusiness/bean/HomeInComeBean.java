/*
 * Holds a status code, a message and a list of date and amount pairs, the same shape as
 * IncomeListBean. The fields are read and written directly with no checks.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the home income trend: the amount per day.
 */
public class HomeInComeBean {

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

    public static class DataBean {

        private String date;
        /**
         * The date and the amount are both text, so plotting or summing them needs parsing, and an
         * entry that was never set stays null.
         */
        private String amount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
