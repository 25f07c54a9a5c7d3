/*
 * Mirrors the version-check reply: a code and message, with data saying whether an update is
 * needed, plus the new version code, the update address and its change log.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * Reply of the app version check.
 */
public class VersionBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no data; check it before calling isNeedUpdate.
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

        /**
         * A primitive boolean, so an absent key reads as false under Gson, which means no update.
         */
        private boolean needUpdate;
        /**
         * Held as text, so String.compareTo orders "10" before "9"; parse the codes before
         * comparing them as numbers.
         */
        private String versionCode;
        private String updateUrl;
        private String updateLog;

        public boolean isNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(boolean needUpdate) {
            this.needUpdate = needUpdate;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public String getUpdateLog() {
            return updateLog;
        }

        public void setUpdateLog(String updateLog) {
            this.updateLog = updateLog;
        }
    }
}
