// Stand-in for com.mob.secverify.SecVerify, MobTech's one-key carrier sign-in (a sign-in service that
// needs a SIM and the carrier's gateway, not served). It reports the carrier check as unavailable:
// preVerify and verify call onFailure, so the app falls back to its own SMS login.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;

public class SecVerify {
    /** The code of the failure that every check reports. */
    private static final int UNAVAILABLE = 1;

    public static void setDebugMode(boolean debug) {
    }

    public static void setUiSettings(UiSettings settings) {
    }

    public static void setLandUiSettings(LandUiSettings settings) {
    }

    public static void preVerify(OperationCallback<Void> callback) {
        callback.onFailure(unavailable());
    }

    public static void verify(VerifyCallback callback) {
        callback.onFailure(unavailable());
    }

    private static VerifyException unavailable() {
        return new VerifyException(UNAVAILABLE, "one-key carrier sign-in is unavailable here");
    }
}
