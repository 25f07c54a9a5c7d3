/*
 * Maps one balance record reply: the code and message envelope plus a flat data object that holds
 * both the money fields and the time fields of a record. Every amount, time, account and bank
 * value is a String, so any formatting or arithmetic is left to whoever reads it; only balanceType
 * and transactionSubType are ints. Nothing here checks or links the fields, so each getter returns
 * exactly what was set, and null where nothing was.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * Reply of a balance record detail.
 */
public class BalanceDetailBean {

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
         * A plain int with no named constants in this class; the meaning of each value lives with
         * the code that switches on it.
         */
        private int balanceType;
        private int transactionSubType;
        private String title;
        /**
         * Amounts such as capital and balance are text, so a value like "12.50" must be parsed
         * (BigDecimal keeps the cents exact) before it takes part in any sum.
         */
        private String capital;
        private String balance;
        private String orderNo;
        private String account;
        /**
         * payTime, settlementTime and cashOutTime are separate strings; whichever one the reply
         * leaves out stays null.
         */
        private String payTime;
        private String settlementTime;
        /**
         * The cash-out fields share this object with the settlement fields; which of them are
         * filled depends on the reply.
         */
        private String cashOutPrice;
        private String serviceCharge;
        private String cashOutTime;
        private String bank;

        public int getBalanceType() {
            return balanceType;
        }

        public void setBalanceType(int balanceType) {
            this.balanceType = balanceType;
        }

        public int getTransactionSubType() {
            return transactionSubType;
        }

        public void setTransactionSubType(int transactionSubType) {
            this.transactionSubType = transactionSubType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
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

        public String getCashOutPrice() {
            return cashOutPrice;
        }

        public void setCashOutPrice(String cashOutPrice) {
            this.cashOutPrice = cashOutPrice;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getCashOutTime() {
            return cashOutTime;
        }

        public void setCashOutTime(String cashOutTime) {
            this.cashOutTime = cashOutTime;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }
    }
}
