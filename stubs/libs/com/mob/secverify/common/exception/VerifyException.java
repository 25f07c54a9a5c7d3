// Stand-in for com.mob.secverify's VerifyException (MobTech SecVerify, not served): a failed carrier check.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    public VerifyException(int code, String message) {
        super(message + " (" + code + ")");
    }
}
