/*
 * Maps a single cash-out reply: the code and message envelope and a data object holding the
 * amount, two times, a receipt number, a remark and a status. Every field of the data is a String,
 * the status included, so any comparison against status values is a string comparison.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * Reply of a cash-out detail.
 */
public class CashoutDetailBean {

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

        private String cashOutPrice;
        private String cashOutTime;
        /**
         * checkTime is separate from cashOutTime, and either may be null when the reply leaves it
         * out.
         */
        private String checkTime;
        private String receiptNo;
        /**
         * remark may be absent; a null here should display as empty text rather than the word
         * null.
         */
        private String remark;
        /**
         * The status is text, not an int, so testing it needs equals rather than ==.
         */
        private String cashOutStatus;

        public String getCashOutPrice() {
            return cashOutPrice;
        }

        public void setCashOutPrice(String cashOutPrice) {
            this.cashOutPrice = cashOutPrice;
        }

        public String getCashOutTime() {
            return cashOutTime;
        }

        public void setCashOutTime(String cashOutTime) {
            this.cashOutTime = cashOutTime;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getReceiptNo() {
            return receiptNo;
        }

        public void setReceiptNo(String receiptNo) {
            this.receiptNo = receiptNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCashOutStatus() {
            return cashOutStatus;
        }

        public void setCashOutStatus(String cashOutStatus) {
            this.cashOutStatus = cashOutStatus;
        }
    }
}
