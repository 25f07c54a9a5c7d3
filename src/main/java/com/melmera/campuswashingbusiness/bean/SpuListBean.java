/*
 * Carries a code, a message and a list of brand groups, each with a name, a selection flag and two
 * lists of models, popular and spu. Entries in both lists carry id, name and mainPic, but only spu
 * entries have their own selection flag, and the two are distinct classes. No method does more
 * than get or set a field. Nothing ties the group flag to the entries' flags, so a caller must
 * keep them consistent itself.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of the device models list, by brand.
 */
public class SpuListBean {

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

        private String brandName;
        /**
         * Defaults to false and stays independent of every SpuBean select flag, so selecting a
         * brand here does not select its models.
         */
        private boolean select;
        /**
         * Kept apart from spu, so the same id may occur in both lists; nothing here removes such
         * duplicates.
         */
        private List<PopularBean> popular;
        private List<SpuBean> spu;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<PopularBean> getPopular() {
            return popular;
        }

        public void setPopular(List<PopularBean> popular) {
            this.popular = popular;
        }

        public List<SpuBean> getSpu() {
            return spu;
        }

        public void setSpu(List<SpuBean> spu) {
            this.spu = spu;
        }

        public static class PopularBean {

            private int id;
            private String name;
            /**
             * Stored as the text given; no loading or checking is done here.
             */
            private String mainPic;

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

            public String getMainPic() {
                return mainPic;
            }

            public void setMainPic(String mainPic) {
                this.mainPic = mainPic;
            }
        }

        public static class SpuBean {

            private int id;
            private String name;
            private String mainPic;
            /**
             * Defaults to false on each new entry. PopularBean has no such flag, so a popular
             * model's selection cannot be held on its own entry.
             */
            private boolean select;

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

            public String getMainPic() {
                return mainPic;
            }

            public void setMainPic(String mainPic) {
                this.mainPic = mainPic;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
