/*
 * Wraps the account reply: code, message and a data object with an int id and the account text;
 * code that reads getData().getCashOutAccount() has to handle a null data first.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * 提现账户信息; data is null while no account is bound.
 */
public class CashOutAccountBean {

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
         * A primitive int, so an unset value reads as 0 rather than null.
         */
        private int id;
        private String cashOutAccount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCashOutAccount() {
            return cashOutAccount;
        }

        public void setCashOutAccount(String cashOutAccount) {
            this.cashOutAccount = cashOutAccount;
        }
    }
}
