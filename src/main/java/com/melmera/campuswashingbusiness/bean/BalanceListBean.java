/*
 * Models one page of balance records and the flat row type a list displays them in. DataBean pairs
 * a total count with the page's items. BalanceTypeDataBean wraps either a date-only row or one
 * item together with its date, so records can sit between headers in a single list. Rows are built
 * with the two constructors and read back according to their type.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.Date;
import java.util.List;

/**
 * Reply of the balance records list (one page of one month).
 */
public class BalanceListBean {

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
         * total is stored as sent and is never checked against items.size().
         */
        private int total;
        /**
         * Stays null until setItems runs, so loop over it only after a null check.
         */
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * id is the one int key of an item; the amounts and the time stay strings.
             */
            private int id;
            private String title;
            private String cashOutTime;
            private String capital;
            private String balance;
            private int balanceType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCashOutTime() {
                return cashOutTime;
            }

            public void setCashOutTime(String cashOutTime) {
                this.cashOutTime = cashOutTime;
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

            public int getBalanceType() {
                return balanceType;
            }

            public void setBalanceType(int balanceType) {
                this.balanceType = balanceType;
            }
        }
    }

    /**
     * A row of the balance list: type 0 is the month title (date), type 1 a record (bean) of that month.
     */
    public static class BalanceTypeDataBean {

        /**
         * type only records which kind of row this is: the two-argument constructor leaves bean
         * null, so a row read as a record must have been made with the three-argument constructor.
         */
        private int type;
        private DataBean.ItemsBean bean;
        /**
         * Both kinds of row carry a date, so rows can be grouped or sorted by it whatever their
         * type.
         */
        private Date date;

        /**
         * Header constructor: bean stays null.
         */
        public BalanceTypeDataBean(int type, Date date) {
            this.type = type;
            this.date = date;
        }

        /**
         * The type is not checked against the arguments, so passing 0 together with a bean still
         * gives a header-typed row.
         */
        public BalanceTypeDataBean(int type, DataBean.ItemsBean bean, Date date) {
            this.type = type;
            this.bean = bean;
            this.date = date;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public DataBean.ItemsBean getBean() {
            return bean;
        }

        public void setBean(DataBean.ItemsBean bean) {
            this.bean = bean;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }
    }
}
