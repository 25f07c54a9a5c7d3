/*
 * Models a reply whose data is one member with an id, a name and an account, holding a list of
 * shops. Each shop carries a list of business names and a list of categories, and each category
 * carries its own id, a setting id, a name, a ratio and an effective date. Reading goes from data
 * to shops to categories, and any level left unset is null. Only the innermost category type
 * implements Serializable.
 */
package com.melmera.campuswashingbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a ledger member's detail: the sharing ratio per shop and category.
 */
public class FundsDetailsBean {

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

        private int id;
        private String name;
        private String account;
        /**
         * This is null until set, and an empty list and a missing list are different states for
         * any code that iterates it.
         */
        private List<ShopsBean> shops;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public List<ShopsBean> getShops() {
            return shops;
        }

        public void setShops(List<ShopsBean> shops) {
            this.shops = shops;
        }

        public static class ShopsBean {

            private int id;
            private String name;
            /**
             * Each entry here wraps only a name, so this list carries a set of labels for each
             * shop.
             */
            private List<ShopBusinessBean> shopBusiness;
            private List<CategoriesBean> categories;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ShopBusinessBean> getShopBusiness() {
                return shopBusiness;
            }

            public void setShopBusiness(List<ShopBusinessBean> shopBusiness) {
                this.shopBusiness = shopBusiness;
            }

            public List<CategoriesBean> getCategories() {
                return categories;
            }

            public void setCategories(List<CategoriesBean> categories) {
                this.categories = categories;
            }

            public static class ShopBusinessBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * This type implements Serializable on its own, so a single category can go through
             * Java serialization. A ShopsBean or DataBean that holds it cannot, because those
             * classes do not implement the interface, and serializing them throws
             * NotSerializableException.
             */
            public static class CategoriesBean implements Serializable {

                private int id;
                /**
                 * The setting id is kept apart from id. Both are ints that read 0 when unset, so a
                 * 0 looks the same whether the value is missing or real.
                 */
                private int settingId;
                private String name;
                /**
                 * The ratio and the effective date are both kept as text, with no parsing or range
                 * check here, so any arithmetic or date comparison has to convert them first.
                 */
                private String ratio;
                private String effectiveDate;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSettingId() {
                    return settingId;
                }

                public void setSettingId(int settingId) {
                    this.settingId = settingId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getRatio() {
                    return ratio;
                }

                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }

                public String getEffectiveDate() {
                    return effectiveDate;
                }

                public void setEffectiveDate(String effectiveDate) {
                    this.effectiveDate = effectiveDate;
                }
            }
        }
    }
}
