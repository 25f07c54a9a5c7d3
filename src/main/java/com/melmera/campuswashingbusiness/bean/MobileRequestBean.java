/*
 * Plain holder for three strings, mobToken, mobOpToken and operator, each read and set on its own;
 * all start null until set.
 */
package com.melmera.campuswashingbusiness.bean;

public class MobileRequestBean {

    private String mobToken;
    private String mobOpToken;
    private String operator;

    public String getMobToken() {
        return mobToken;
    }

    public void setMobToken(String mobToken) {
        this.mobToken = mobToken;
    }

    public String getMobOpToken() {
        return mobOpToken;
    }

    public void setMobOpToken(String mobOpToken) {
        this.mobOpToken = mobOpToken;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
