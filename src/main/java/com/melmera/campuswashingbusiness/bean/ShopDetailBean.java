/*
 * Carries a code, a message and one shop record that stores both numeric ids and display names for
 * its type, school and region levels, plus location, hours, phone, creator and a list of business
 * entries. The class has no logic: each accessor reads or writes one field, and lists are handed
 * over by reference. Nothing keeps an id and its matching name in step, so setting schoolId leaves
 * schoolName unchanged, and a caller that edits one has to update the other.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of a shop detail.
 */
public class ShopDetailBean {

    private int code;
    private String message;
    /**
     * Null until set, so every read of the shop record must check it first.
     */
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

        private String name;
        /**
         * Paired with shopTypeName only by being set together. ShopTypeBean entries hold the same
         * pairing as type and name.
         */
        private int shopType;
        private String shopTypeName;
        private int schoolId;
        private String schoolName;
        /**
         * Province, city and district each come as an id plus a name. The three ids read 0 when
         * missing, which cannot be told apart from a real id of 0.
         */
        private int provinceId;
        private int cityId;
        private int districtId;
        private String provinceName;
        private String cityName;
        private String districtName;
        /**
         * Stored apart from address as free text; nothing here joins the two.
         */
        private String area;
        private String address;
        /**
         * Doubles default to 0.0, so an unset position reads as 0.0, 0.0 rather than null.
         * Swapping lat and lng in a setter call is not caught and places the shop elsewhere.
         */
        private double lat;
        private double lng;
        /**
         * A list, not one name: each element carries both a type and a name. It has the same shape
         * as ShopBusinessBean.DataBean minus its select flag, but it is a distinct class.
         */
        private List<BusinessNameBean> businessName;
        /**
         * Free text; no parsing into hours happens here.
         */
        private String workTime;
        private String serviceTelephone;
        private String createName;
        /**
         * Kept as the string received; no date conversion is done.
         */
        private String createTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public String getShopTypeName() {
            return shopTypeName;
        }

        public void setShopTypeName(String shopTypeName) {
            this.shopTypeName = shopTypeName;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public List<BusinessNameBean> getBusinessName() {
            return businessName;
        }

        public void setBusinessName(List<BusinessNameBean> businessName) {
            this.businessName = businessName;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public String getServiceTelephone() {
            return serviceTelephone;
        }

        public void setServiceTelephone(String serviceTelephone) {
            this.serviceTelephone = serviceTelephone;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Holds two fields only. An entry with type set but businessName null is allowed, since
         * the setters accept any value.
         */
        public static class BusinessNameBean {

            private int type;
            private String businessName;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }
        }
    }
}
