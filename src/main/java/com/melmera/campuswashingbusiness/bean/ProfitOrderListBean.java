/*
 * Wraps a code, a message and a holder for one list of income entries, each with an id, an order
 * number, a type, an amount and a creation time. Every method simply reads or writes a field, and
 * the list is shared by reference with whoever set it.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the income records of a day.
 */
public class ProfitOrderListBean {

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

            private int id;
            private String orderNo;
            /**
             * A String rather than an int, so comparing types means comparing text with equals,
             * which is case sensitive.
             */
            private String orderType;
            /**
             * Kept as text, so any sum or comparison needs parsing first; for example, joining
             * "1.50" and "2.00" with + yields "1.502.00", not 3.50.
             */
            private String amount;
            /**
             * Text as received; no conversion to a date happens here, so sorting by it orders by
             * characters, not by time.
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

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
