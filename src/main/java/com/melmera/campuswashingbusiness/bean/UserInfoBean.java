/*
 * Mirrors the user-info reply as a plain getter/setter tree: a status code and message at the top,
 * and the user's name, phone and head-image string under data.userInfo. Nothing here checks or
 * converts values; every field holds whatever the decoder put there.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * Reply of the user info call.
 */
public class UserInfoBean {

    /**
     * A primitive, so a reply without this key leaves it at 0 under Gson rather than null.
     */
    private int code;
    private String message;
    /**
     * Null when the reply carries no data object, so check it before reaching userInfo.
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

        private UserBean userInfo;

        public UserBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserBean {

            private String name;
            private String phone;
            private String headImage;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }
        }
    }
}
