package com.melmera.campuswashingbusiness.bean;

/**
 * One stored login, kept by user id in the "login_info" preference as JSON.
 * Type: 0 account and password, 1 phone and SMS code, 2 one-key login.
 * A type 0 login keeps the password only as its RSA ciphertext under the server's key, in Base64.
 */
public class LoginInfoBean {

    private int type;
    private String token;
    private int userId;
    private String password;
    private UserInfoBean.DataBean.UserBean userInfoBean;

    public LoginInfoBean(int type, String token, int userId, UserInfoBean.DataBean.UserBean userInfoBean) {
        this(type, token, userId, null, userInfoBean);
    }

    public LoginInfoBean(int type, String token, int userId, String password, UserInfoBean.DataBean.UserBean userInfoBean) {
        this.type = type;
        this.token = token;
        this.userId = userId;
        this.password = password;
        this.userInfoBean = userInfoBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public UserInfoBean.DataBean.UserBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean.DataBean.UserBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
