/*
 * Holds a status code, a message and a nested pair of a user id and a token. The getters hand back
 * the stored values with no checks.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * Reply of a login: the user id and the token.
 */
public class LoginBean {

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
         * The user id is an int, so a reply without one reads 0, and the token stays null until
         * set.
         */
        private int userId;
        private String token;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
