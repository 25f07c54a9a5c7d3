/*
 * Mirrors the real-name verification reply: a top-level code and message, and under data one
 * record with an id, a status, a reason text, the verifyType, identity-card fields and company
 * fields. Every field is stored exactly as decoded. No method here checks that the filled-in
 * fields match the verifyType, so callers read whichever getters apply.
 */
package com.melmera.campuswashingbusiness.bean;

/**
 * Reply of the real-name verification record; verifyType 1 person, 2 company, 3 self-employed.
 */
public class VerifyDetailBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no record, so check it before calling any DataBean getter.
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

    /**
     * Every int field here is a primitive, so a missing key leaves it at 0 under Gson instead of
     * null.
     */
    public static class DataBean {

        private int id;
        /**
         * A raw status number that this class never maps to named states, so compare it against
         * the values the reply uses.
         */
        private int status;
        private String reason;
        /**
         * 0 is outside the three documented types, so a zero here means the reply gave no type.
         */
        private int verifyType;
        /**
         * The two card-image fields are plain strings, kept as the reply sent them.
         */
        private String idCardFont;
        private String idCardReverse;
        private String idCardName;
        private String idCardNo;
        /**
         * Paired with idCardExpirationDate, which stays a string; turning it into a Date is left
         * to the caller.
         */
        private int idCardExpirationType;
        private String idCardExpirationDate;
        /**
         * Company fields do not depend on verifyType here; each is filled or left null only by
         * what the reply contains.
         */
        private String companyLicense;
        private String companyName;
        private String companyUsci;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getVerifyType() {
            return verifyType;
        }

        public void setVerifyType(int verifyType) {
            this.verifyType = verifyType;
        }

        public String getIdCardFont() {
            return idCardFont;
        }

        public void setIdCardFont(String idCardFont) {
            this.idCardFont = idCardFont;
        }

        public String getIdCardReverse() {
            return idCardReverse;
        }

        public void setIdCardReverse(String idCardReverse) {
            this.idCardReverse = idCardReverse;
        }

        public String getIdCardName() {
            return idCardName;
        }

        public void setIdCardName(String idCardName) {
            this.idCardName = idCardName;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public int getIdCardExpirationType() {
            return idCardExpirationType;
        }

        public void setIdCardExpirationType(int idCardExpirationType) {
            this.idCardExpirationType = idCardExpirationType;
        }

        public String getIdCardExpirationDate() {
            return idCardExpirationDate;
        }

        public void setIdCardExpirationDate(String idCardExpirationDate) {
            this.idCardExpirationDate = idCardExpirationDate;
        }

        public String getCompanyLicense() {
            return companyLicense;
        }

        public void setCompanyLicense(String companyLicense) {
            this.companyLicense = companyLicense;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyUsci() {
            return companyUsci;
        }

        public void setCompanyUsci(String companyUsci) {
            this.companyUsci = companyUsci;
        }
    }
}
