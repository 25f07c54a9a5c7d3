/*
 * Carries the reply's numeric code and message plus a nested data object whose only field is the
 * authCode string, read through getData().getAuthCode(); getData() returns null until setData is
 * called.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * Reply of the cash-out account SMS check: the code that authorises the account change.
 */
public class AuthCodeBean {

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
         * Kept as text, so no numeric parsing happens here.
         */
        private String authCode;

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }
    }
}
