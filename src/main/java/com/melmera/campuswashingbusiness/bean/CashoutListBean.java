/*
 * Models a cash-out list reply as code, message and a data object holding only a list of items.
 * Each item has an int id, with the amount, time and status as strings. Unlike the balance list,
 * the data has no total, so nothing here says how many items exist beyond this list.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the cash-out list.
 */
public class CashoutListBean {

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
         * Stays null until setItems runs, so loop over it only after a null check.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * id is the only int field of an item; the other three arrive as text.
             */
            private int id;
            private String cashOutPrice;
            private String cashOutTime;
            /**
             * A text status, compared with equals.
             */
            private String cashOutStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getCashOutStatus() {
                return cashOutStatus;
            }

            public void setCashOutStatus(String cashOutStatus) {
                this.cashOutStatus = cashOutStatus;
            }
        }
    }
}
