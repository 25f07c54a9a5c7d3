// Stand-in for com.mob.secverify.SecVerify, MobTech's one-key carrier sign-in (a sign-in service that
// needs a SIM and the carrier's gateway, not served). This device's number is a setting, the system
// property SecVerify.phone. Without it (no SIM) preVerify and verify call onFailure, so the app falls back
// to its own SMS login. With it they complete: verify hands over tokens that stand for that number, the
// number with a nonce and a signature under the stand-in carrier's key (CARRIER_KEY), which the backend
// stand-in, playing the carrier's check, verifies before it signs in the user with that number.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecVerify {
    /** The code of the failure that every check reports without a number. */
    private static final int UNAVAILABLE = 1;
    /** The key the stand-in carrier signs its tokens with; the backend stand-in checks them with it. */
    private static final String CARRIER_KEY = "stand-in carrier key";
    /** The system property that holds this device's number; unset, the device has no SIM. */
    private static final String PHONE = "SecVerify.phone";

    public static void setDebugMode(boolean debug) {
    }

    public static void setUiSettings(UiSettings settings) {
    }

    public static void setLandUiSettings(LandUiSettings settings) {
    }

    public static void preVerify(OperationCallback<Void> callback) {
        if (System.getProperty(PHONE) == null) {
            callback.onFailure(unavailable());
        } else {
            callback.onComplete(null);
        }
    }

    public static void verify(VerifyCallback callback) {
        String phone = System.getProperty(PHONE);
        if (phone == null) {
            callback.onFailure(unavailable());
            return;
        }
        String nonce = UUID.randomUUID().toString();
        callback.onComplete(new VerifyResult(phone, nonce + "." + sign(phone + "." + nonce), "CMCC"));
    }

    /** Base64 of the HMAC-SHA256 of the text under CARRIER_KEY. */
    public static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(CARRIER_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static VerifyException unavailable() {
        return new VerifyException(UNAVAILABLE, "one-key carrier sign-in is unavailable here");
    }
}
