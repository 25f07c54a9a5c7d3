package com.melmera.campuswashingbusiness.bean;

/**
 * The reply envelope every call gets: a code (0 is success), a message and the data, left untyped.
 */
public class BaseBean {

    private int code;
    private String message;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
