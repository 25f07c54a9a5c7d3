/*
 * Holds a code, a message and a list of rows, each with an int id, a function name and an extra
 * attribute string. Methods only get and set fields and do no checking.
 */
package com.melmera.campuswashingbusiness.bean;

import java.util.List;

/**
 * Reply of a device's advanced settings: one row per function.
 */
public class SeniorBean {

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

        /**
         * The only numeric handle a row carries; the name beside it is plain text.
         */
        private int id;
        private String functionName;
        /**
         * Kept as one opaque string, so any structure inside it must be parsed by the caller; it
         * is null when absent.
         */
        private String extraAttr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public String getExtraAttr() {
            return extraAttr;
        }

        public void setExtraAttr(String extraAttr) {
            this.extraAttr = extraAttr;
        }
    }
}
